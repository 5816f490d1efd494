package com.lordavex.nature.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 表单方式提交请求
 */
public class HttpRequester {
	private static HttpRequester instance = null;

	public static HttpRequester getInstance() {
		if (null == instance)
			instance = new HttpRequester();
		return instance;
	}

	public HttpRequester() {
	}

	/**
	 * POSTs the pairs as a form and returns the response body, "" when there is none. The values
	 * arrive already URL-encoded, so they are joined as given.
	 */
	public String sendPost(String url, List<NameValuePair> params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (NameValuePair pair : params) {
			if (body.length() > 0)
				body.append('&');
			body.append(pair.getName()).append('=').append(pair.getValue());
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				data.write(buffer, 0, len);
			}
			in.close();
			return new String(data.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
