/*
 * Wraps the nature-person server's HTTP endpoints as static methods that each return a raw Map.
 * Every call follows one path: copy the caller's Map into URL-encoded form pairs, POST them
 * through HttpPoster or the shared HttpRequester, and parse the reply as a JSON array whose
 * element 0 holds a "result" code and element 1 the payload. The method then turns that reply into
 * an "info" key: "10" marks success and "8" a failed or empty reply. Any exception during the
 * request or parsing sets "info" to the network-error message. Apart from the lazily made
 * instance, the class keeps no state, so the calls may be made in any order.
 */
package com.lordavex.nature.api;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lordavex.nature.http.HttpPoster;
import com.lordavex.nature.http.HttpRequester;

/**
 * 直客所有接口
 */
public final class NatureClient {
	/**
	 * Made on the first getInstance call; every API method is static, so none of them read it.
	 */
	private static NatureClient instance = null;

	/**
	 * Lazily creates the object on the first call and returns that same object on every later
	 * call.
	 */
	public static NatureClient getInstance() {
		if (null == instance)
			instance = new NatureClient();
		return instance;
	}

	/**
	 * 验证密码
	 */
	public static Map verifyPassword(Map params) {
		// Callers read "info" for the outcome code or the network-error message.
		Map retMap = new HashMap();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		NameValuePair nameValuePair = null;
		// Each entry becomes a form pair whose value is the URL-encoded toString() of the entry
		// value, and the key is cast to String. This loop runs before the try, so a null value or
		// a non-String key throws to the caller instead of becoming an info message.
		for (Iterator it = (params.entrySet()).iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			nameValuePair = new BasicNameValuePair((String) entry.getKey(),
					URLEncoder.encode(entry.getValue().toString()));
			System.out.println("key : " + entry.getKey());
			postParams.add(nameValuePair);
		}
		try {
			HttpPoster httpPoster = new HttpPoster();
			// Uses a new HttpPoster for each call instead of the shared HttpRequester instance.
			String dataString = httpPoster
					.sendPost(
							"http://203.0.113.57:8088/nature-person/natu_verifyPasswd.do",
							postParams);
			System.out.println("checkPsd dataString = " + dataString);
			// equals runs before the null test, so a null reply throws NullPointerException here,
			// and the final catch turns it into the network-error message.
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				// Element 0 must be an object with a "result" key; if it is missing, getString
				// throws JSONException and the call ends in the network-error branch.
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String res = jsonObject.getString("result");
				// Server "1" becomes "10", "231" is passed through unchanged, and any other code
				// collapses to "8"; for example, the reply [{"result":"5"}] yields info "8".
				if (res.equals("1")) {
					// 密码验证成功
					retMap.put("info", "10");
				} else if (res.equals("231")) {
					retMap.put("info", "231");
				} else {
					retMap.put("info", "8");
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 获取佣金政策文档
	 */
	public static Map getCommissionPolicy() {
		Map retMap = new HashMap();
		// Sent empty because this endpoint is called without parameters.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();

		try {
			HttpRequester httpRequester = HttpRequester.getInstance();
			String dataString = httpRequester
					.sendPost(
							"http://203.0.113.57:8088/nature-person/cmi_getCommisionDoc.do",
							postParams);
			System.out.println("getCommissionPolicy dataString = " + dataString);
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String res = jsonObject.getString("result");
				if (res.equals("1")) {
					// 请求成功
					retMap.put("info", "10");
					// On success, element 1 of the reply is read as a string and stored under
					// html_url. If it is absent, getString throws and the catch replaces the "10"
					// already stored with the network-error message.
					retMap.put("html_url", jsonArray.getString(1));
				} else {
					retMap.put("info", "8");
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 通过父节点id得到子节点集合
	 */
	public static Map getDatadictDetail(Map params) {
		Map retMap = new HashMap();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		NameValuePair nameValuePair = null;
		// Same conversion as in verifyPassword; this copy also logs each raw value.
		for (Iterator it = (params.entrySet()).iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			nameValuePair = new BasicNameValuePair((String) entry.getKey(),
					URLEncoder.encode(entry.getValue().toString()));
			System.out.println("key : " + entry.getKey() + ","
					+ "value : " + entry.getValue());
			postParams.add(nameValuePair);
		}
		try {
			HttpRequester httpRequester = HttpRequester.getInstance();
			String dataString = httpRequester
					.sendPost(
							"http://203.0.113.57:8088/nature-person/datadict_getDatadictDetailByDDID.do",
							postParams);
			System.out.println("getBank dataString = " + dataString);
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String res = jsonObject.getString("result");
				if (res.equals("1")) {
					// 请求成功
					retMap.put("info", "10");
					// "info" is already "10" here, so a record without DDD_NAME or DDD_ID makes
					// get throw. The catch then overwrites info with the network-error message and
					// no list is stored.
					JSONArray json = jsonArray.getJSONArray(1);
					List list = new ArrayList();
					// An empty record array overrides the earlier "10" with "8" and stores no
					// list; for example, [{"result":"1"},[]] returns only info "8".
					if (json.length() > 0) {
						for (int i = 0; i < json.length(); i++) {
							JSONObject object = json.getJSONObject(i);
							Map map = new HashMap();
							map.put("DDD_NAME", object.get("DDD_NAME"));
							map.put("DDD_ID", object.get("DDD_ID"));
							list.add(map);
						}
						retMap.put("list", list);
					} else {
						retMap.put("info", "8");
					}
				} else {
					retMap.put("info", "8");
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 获取支付类型列表，包含银行和淘宝，以及其ID
	 */
	public static Map getPayTypes() {
		Map retMap = new HashMap();
		// Sent empty because this endpoint is called without parameters.
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		try {
			HttpRequester httpRequester = HttpRequester.getInstance();
			String dataString = httpRequester
					.sendPost(
							"http://203.0.113.57:8088/nature-person/getBankOrTaoBaoList.do",
							postParams);
			System.out.println("getPayType dataString = " + dataString);
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				// This reply has no result object: element 0 is the record array itself, so
				// success depends only on it parsing and being non-empty.
				JSONArray json = jsonArray.getJSONArray(0);
				retMap.put("info", "10");
				List list = new ArrayList();
				// An empty array downgrades the "10" set above to "8" and stores no list.
				if (json.length() > 0) {
					for (int i = 0; i < json.length(); i++) {
						JSONObject object = json.getJSONObject(i);
						Map map = new HashMap();
						// get throws if BOT_NAME or BOT_ID is missing, so one incomplete record
						// turns the whole call into the network-error message.
						map.put("BOT_NAME", object.get("BOT_NAME"));
						map.put("BOT_ID", object.get("BOT_ID"));
						list.add(map);
					}
					retMap.put("list", list);
				} else {
					retMap.put("info", "8");
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 邮件找回密码
	 */
	public static Map refindPassword(Map params) {
		Map retMap = new HashMap();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		NameValuePair nameValuePair = null;
		// Same conversion as in getDatadictDetail, including logging the raw values.
		for (Iterator it = (params.entrySet()).iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			nameValuePair = new BasicNameValuePair((String) entry.getKey(),
					URLEncoder.encode(entry.getValue().toString()));
			System.out.println("key : " + entry.getKey() + ","
					+ "value : " + entry.getValue());
			postParams.add(nameValuePair);
		}
		try {
			HttpRequester httpRequester = HttpRequester.getInstance();
			String dataString = httpRequester
					.sendPost(
							"http://203.0.113.57:8088/nature-person/natu_refindPasswd.do",
							postParams);
			System.out.println("findPsdByEmail dataString = " + dataString);
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String res = jsonObject.getString("result");
				// Server "248" is reported to callers as "231", the same code verifyPassword
				// passes through, so callers check one code for both. Other non-"1" codes become
				// "8".
				if (res.equals("1")) {
					// 邮件发送成功
					retMap.put("info", "10");
				} else if (res.equals("248")) {
					retMap.put("info", "231");
				} else {
					retMap.put("info", "8");
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 修改基本信息和收款信息
	 */
	public static Map updateBaseDetailInfo(Map params) {
		Map retMap = new HashMap();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		NameValuePair nameValuePair = null;
		// Same conversion as in verifyPassword; only the keys are logged.
		for (Iterator it = (params.entrySet()).iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			nameValuePair = new BasicNameValuePair((String) entry.getKey(),
					URLEncoder.encode(entry.getValue().toString()));
			System.out.println("key : " + entry.getKey());
			postParams.add(nameValuePair);
		}
		try {
			HttpRequester httpRequester = HttpRequester.getInstance();
			String dataString = httpRequester
					.sendPost(
							"http://203.0.113.57:8088/nature-person/natu_updateNatureInfoAndDetail.do",
							postParams);
			System.out.println("updateBaseDetailInfo dataString = "
					+ dataString);
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String res = jsonObject.getString("result");
				// Only "1" counts as success; every other server code becomes "8".
				if (res.equals("1")) {
					// 修改成功
					retMap.put("info", "10");
				} else {
					retMap.put("info", "8");
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 获取基本信息和收款信息
	 */
	public static Map getBaseDetailInfo(Map params) {
		Map retMap = new HashMap();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		NameValuePair nameValuePair = null;
		// Same conversion as in getDatadictDetail, including logging the raw values.
		for (Iterator it = (params.entrySet()).iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			nameValuePair = new BasicNameValuePair((String) entry.getKey(),
					URLEncoder.encode(entry.getValue().toString()));
			System.out.println("key : " + entry.getKey() + ","
					+ "value : " + entry.getValue());
			postParams.add(nameValuePair);
		}
		try {
			// Uses a fresh HttpPoster, as verifyPassword does, not the shared HttpRequester.
			HttpPoster httpPoster = new HttpPoster();
			String dataString = httpPoster
					.sendPost(
							"http://203.0.113.57:8088/nature-person/natu_getNatureInfoAndDetailByPhoneno.do",
							postParams);
			// 响应中含有密码，不输出内容
			System.out.println("getBaseDetailInfo dataString received");
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				String res = jsonObject.getString("result");
				if (res.equals("1")) {
					// 获取基本信息
					JSONObject json = jsonArray.getJSONObject(1)
							.getJSONObject("natureinfovo");
					// Element 1 holds "natureinfovo" with the basic info and may hold
					// "naturedetailvo" with the payment details. "info" is set to "10" before the
					// fields are copied. If a field is missing, get throws and the catch replaces
					// info with the network-error message, but the fields copied so far stay in
					// the map.
					retMap.put("info", "10");
					retMap.put("NP_EMAIL", json.get("NP_EMAIL"));// 邮箱
					retMap.put("NP_INFO_ID", json.get("NP_INFO_ID"));
					retMap.put("NP_INFO_AGENT_FID", json
							.get("NP_INFO_AGENT_FID"));
					retMap.put("NP_INFO_POINT", json.get("NP_INFO_POINT"));// 积分
					retMap.put("NP_INFO_PWD", json.get("NP_INFO_PWD"));// 密码
					retMap.put("NP_INFO_STATUS", json.get("NP_INFO_STATUS"));// 状态
					retMap.put("NP_INFO_TELNO", json.get("NP_INFO_TELNO"));// 电话号码
					retMap.put("NP_INFO_USERNAME", json
							.get("NP_INFO_USERNAME"));// 用户名
					// opt returns null instead of throwing when NP_TYPE is absent, so only this
					// field may be missing without failing the call.
					retMap.put("NP_TYPE", json.opt("NP_TYPE"));

					// 获取收款信息
					if (jsonArray.getJSONObject(1).optJSONObject("naturedetailvo") != null) {
						JSONObject object = jsonArray.getJSONObject(1)
								.getJSONObject("naturedetailvo");
						retMap.put("accountInfo", "10");
						retMap.put("NP_DETAIL_BANKNAME", object
								.get("NP_DETAIL_BANKNAME"));// 银行名称
						retMap.put("NP_DETAIL_BANKNO", object
								.get("NP_DETAIL_BANKNO"));// 银行账号
						retMap.put("NP_DETAIL_IDNO", object
								.get("NP_DETAIL_IDNO"));// 身份证号
						retMap.put("NP_DETAIL_NAME", object
								.get("NP_DETAIL_NAME"));// 收款账户名
						retMap.put("NP_DETAIL_TAOBAONO", object
								.get("NP_DETAIL_TAOBAONO"));// 淘宝帐号
					} else {
						// 无收款信息
						retMap.put("accountInfo", "101");
					}
				} else if (res.equals("100")) {
					// Server "100" is passed through to the caller unchanged, separately from the
					// "8" fallback.
					retMap.put("info", "100");
				} else {
					retMap.put("info", "8");
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 查询在途客户列表
	 */
	public static Map getMidPerson(Map params) {
		Map retMap = new HashMap();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		NameValuePair nameValuePair = null;
		// Same conversion as in getDatadictDetail, including logging the raw values.
		for (Iterator it = (params.entrySet()).iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			nameValuePair = new BasicNameValuePair((String) entry.getKey(),
					URLEncoder.encode(entry.getValue().toString()));
			System.out.println("key : " + entry.getKey() + ","
					+ "value : " + entry.getValue());
			postParams.add(nameValuePair);
		}
		try {
			HttpRequester httpRequester = HttpRequester.getInstance();
			String dataString = httpRequester
					.sendPost(
							"http://203.0.113.57:8088/nature-person/goto_midPerson_customer.do",
							postParams);
			System.out.println("getMidPerson dataString = " + dataString);
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				// Kept separately from the payload object because its "info" field is returned
				// directly when result is not "1".
				JSONObject resultObject = jsonArray.getJSONObject(0);
				String res = resultObject.getString("result");
				if (res.equals("1")) {
					// 请求成功
					JSONObject jsonObject = jsonArray.getJSONObject(1);
					// The payload at element 1 is an object whose "data" array holds the records
					// and whose "totalRows" holds the server's count.
					JSONArray json = jsonObject.getJSONArray("data");
					List list = new ArrayList();
					int length = json.length();
					// An empty data array still counts as success here, unlike in
					// getDatadictDetail: the call returns info "10" with an empty list.
					if (json.length() > 0) {
						for (int i = 0; i < length; i++) {
							JSONObject object = json.getJSONObject(i);
							Map map = new HashMap();
							// getString throws on a missing field, so one incomplete record drops
							// the whole list and the call returns the network-error message.
							map.put("CUI_BUSINESSTYPENAME", object
									.getString("CUI_BUSINESSTYPENAME"));
							map.put("CUI_TEL", object.getString("CUI_TEL"));
							map.put("CUI_IDNO", object
									.getString("CUI_IDNO"));
							map.put("CUI_INSERT_TIME", object
									.getString("CUI_INSERT_TIME"));
							map.put("CUI_NAME", object.getString("CUI_NAME"));
							map.put("CUR_STATUS", object.getString("CUR_STATUS"));
							list.add(map);
						}
					}
					retMap.put("list", list);
					// Copied with get as whatever JSON type the server sent; a missing key throws,
					// so info becomes the network-error message and the list already stored
					// remains.
					retMap.put("totalRows", jsonObject.get("totalRows"));
					retMap.put("info", "10");
				} else {
					// On failure the server's own "info" string is returned as is; if that key is
					// missing, getString throws and info becomes the network-error message.
					retMap.put("info", resultObject.getString("info"));
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}

	/**
	 * 查询公司客户统计列表
	 */
	public static Map getGroupCustomer(Map params) {
		Map retMap = new HashMap();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		NameValuePair nameValuePair = null;
		// Same conversion as in getDatadictDetail, including logging the raw values.
		for (Iterator it = (params.entrySet()).iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			nameValuePair = new BasicNameValuePair((String) entry.getKey(),
					URLEncoder.encode(entry.getValue().toString()));
			System.out.println("key : " + entry.getKey() + ","
					+ "value : " + entry.getValue());
			postParams.add(nameValuePair);
		}
		try {
			HttpRequester httpRequester = HttpRequester.getInstance();
			String dataString = httpRequester
					.sendPost(
							"http://203.0.113.57:8088/nature-person/goto_company_statistics.do",
							postParams);
			System.out.println("getGroupCustomer dataString = " + dataString);
			if (!dataString.equals("") && dataString != null) {
				JSONArray jsonArray = new JSONArray(dataString);
				// As in getMidPerson, this object supplies both the result code and the failure
				// "info" text.
				JSONObject resultObject = jsonArray.getJSONObject(0);
				String res = resultObject.getString("result");
				if (res.equals("1")) {
					JSONObject jsonObject = jsonArray.getJSONObject(1);
					JSONArray json = jsonObject.getJSONArray("data");
					List list = new ArrayList();
					int length = json.length();
					// Same rule as in getMidPerson: an empty data array still returns "10" with an
					// empty list and the server's totalRows.
					if (json.length() > 0) {
						for (int i = 0; i < length; i++) {
							JSONObject object = json.getJSONObject(i);
							Map map = new HashMap();
							// Each record must carry all five string fields; if any is missing,
							// getString throws and the whole call reports the network-error
							// message.
							map.put("MID_TELNO", object
									.getString("MID_TELNO"));
							map.put("INSERT_TIME", object
									.getString("INSERT_TIME"));
							map.put("MID_USERNAME", object
									.getString("MID_USERNAME"));
							map.put("CURS", object.getString("CURS"));
							map.put("BANLI_STATUS", object
									.getString("BANLI_STATUS"));
							list.add(map);
						}
					}
					retMap.put("list", list);
					// As in getMidPerson, a missing totalRows makes get throw after the list is
					// stored, so the map then holds the list with the network-error message.
					retMap.put("totalRows", jsonObject.get("totalRows"));
					retMap.put("info", "10");
				} else {
					// The server's failure text is passed through unchanged instead of being
					// mapped to "8".
					retMap.put("info", resultObject.getString("info"));
				}
			} else {
				retMap.put("info", "8");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (IOException e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		} catch (Exception e) {
			e.printStackTrace();
			retMap.put("info", "网络连接错误");
		}
		return retMap;
	}
	
}
