/*
 * Form-post entry point: each call goes to the shared HttpRequester instance, and its IOException
 * reaches the caller unchanged.
 */
package com.lordavex.nature.http;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 表单方式提交请求，由HttpRequester完成
 */
public class HttpPoster {

	public HttpPoster() {
	}

	public String sendPost(String url, List<NameValuePair> params) throws IOException {
		return HttpRequester.getInstance().sendPost(url, params);
	}
}
