/*
 * Wraps a set of server endpoints. Each public static method turns the caller's String-to-String
 * parameter map into URL-encoded name/value pairs, posts them through the HttpRequester singleton,
 * and reshapes the JSON reply into a raw Map (or, for the status update, a String). Every reply is
 * read as a JSON array: element 0 carries "result" and, on failure, "info", and element 1 carries
 * the payload. Outcomes are reported under the "INFO" key: "1" on success, the server's info text
 * when result is not "1", and the fixed network-error message when any exception escapes. Apart
 * from the lazily created singleton, which the static methods never read, calls share no state and
 * can be made in any order.
 */
package com.lordavex.nature.api;

import android.util.Log;

import com.lordavex.nature.http.HttpRequester;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程服务器数据接口客户端实现接口
 */
public final class RemoteDataClient
{
	
	/**
	 * Created on the first getInstance call and reused afterwards; all request methods are static
	 * and do not go through it.
	 */
	private static RemoteDataClient instance;

	/**
	 * Builds the instance only when the field is still null, so repeated calls on one thread
	 * return the same object.
	 */
	public static RemoteDataClient getInstance()
	{
		if (instance == null)
			instance = new RemoteDataClient();
		return instance;
	}

	/**
	 * Percent-encodes a parameter value as UTF-8 form data before it is wrapped in a name/value
	 * pair; URLEncoder turns a space into '+' and reserved characters into %XX, so "a b&c" becomes
	 * "a+b%26c".
	 */
	private static String encodeUtf8(String s){
		// Starts from the raw input so that, if the charset lookup throws, the unencoded value is
		// returned instead of null.
		String ret=s;
		try{
		        ret = URLEncoder.encode(s, "utf-8");
		}catch(UnsupportedEncodingException e){
		        Log.e("encode ", "wrong");
		}
		return ret;
	}
	
	/**
	 * 方法名：fetchOrderDetail
	 * 方法功能描述：获取详细业务信息
	 *
	 * @param params 参数列表
	 * @return Map 详细的业务信息 map
	 */
	public static Map fetchOrderDetail(Map params)
	{
		// Collects the detail fields; callers should check "INFO" first, since the other keys are
		// present only for the sections that parsed.
		Map map = new HashMap();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		//将参数封装进list
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair = new BasicNameValuePair(key, encodeUtf8(value.toString()));
			list.add(pair);
		}
		Log.e("getCommisionEffect list", list + "");
		try
		{
			String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.1:8088/nature-person/ord_queryOrderDetail.do",
					list);
			Log.e("getCommisionEffect ", dataString);
			System.out.println("gggggggggggggggggggggggggggggggggggggg " + dataString);
			// An empty reply is reported as the network-error message without any parsing.
			if (dataString.equals("") || dataString == null)
			{
				map.put("INFO", "网络连接错误");
			}
			else
			{
				// Element 0 must exist and hold "result"; a reply that is not a JSON array, or
				// that lacks this key, raises JSONException and ends in the network-error message.
				JSONArray ja = new JSONArray(dataString);
				JSONObject jo = ja.getJSONObject(0);
				String result = jo.getString("result");
				if (result.equals("1"))
				{
					// Defaults used when orderinfovo is absent or unreadable: with step "1" and
					// style "1", the mapping below yields DETAIL_STYLE "1".
					String detailStyle="1",orderStep="1";
					JSONObject jos = ja.getJSONObject(1);
					// optJSONObject yields null rather than throwing when the key is missing or
					// not an object, so the whole order block is skipped and the defaults stay.
					JSONObject info = jos.optJSONObject("orderinfovo");
					try
					{
						if (info != null && !info.equals("null"))
						{
							// The step decides which status field feeds detailStyle: steps 1 and 4
							// read OI_STATUS, step 2 reads OI_SEND_STATUS and step 3 reads
							// OI_COMMISION_STATUS; any other step keeps detailStyle at "1". If
							// OI_STEP is missing, getString throws and both defaults survive.
							orderStep = info.getString("OI_STEP");
							if (orderStep.equals("1") || orderStep.equals("4"))
							{
								detailStyle = info.getString("OI_STATUS");
							}
							else if (orderStep.equals("2"))
							{
								detailStyle = info.getString("OI_SEND_STATUS");
							}
							else if (orderStep.equals("3"))
							{
								detailStyle = info.getString("OI_COMMISION_STATUS");
							}

							// JSONObject.get returns the raw value object, which may be a number
							// or JSONObject.NULL rather than a String, and throws when the key is
							// missing. Keys put before a throw stay in the map, and later ones in
							// this block are skipped.
							map.put("order_info1", info.get("OI_ORDER_NO"));
							map.put("order_info2", info.get("OI_PREDEAL_DATE"));
							
							map.put("order_info3", info.get("OI_STATUS"));
							
							map.put("order_info4", info.get("OI_DEALDATE"));
							map.put("order_info5", info.get("OI_SEND_STATUS"));
							map.put("order_info7", info.get("OI_COMMISION_STATUS"));
							
							map.put("order_reason1", info.get("OI_DEALFAILED_REASON"));
							// A separate try so that missing business fields lose only these three
							// keys and do not abort the order section.
							try
							{
								map.put("bussiness_info1", info.get("OI_BUSINESS_TYPE_NAME"));
								map.put("bussiness_info2", info.get("OI_DEAL_PHONENO"));
								map.put("bussiness_info3", info.get("OI_DEALNO"));
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
					catch (Exception e)
					{
						// A failure anywhere in the order section lands here. The customer,
						// delivery and commission sections below are still attempted, each in its
						// own try.
						Log.e("getDetailOrder", "orderinfovo");
					}
					try
					{
						// getJSONObject throws when custinfovo is missing or not an object; the
						// catch below then leaves the user_info keys out.
						JSONObject custInfo = jos.getJSONObject("custinfovo");
						if (custInfo != null && !custInfo.equals("null"))
						{
							map.put("user_info1", custInfo.get("CUI_NAME"));
							map.put("user_info2", custInfo.get("CUI_CONTACTTEL"));
							map.put("user_info3", custInfo.get("CUI_RELATION_NAME"));
						}
					}
					catch (Exception e)
					{
						Log.e("getDetailOrder", "no userInfo");
					}

					try
					{
						// Delivery data supplies the second failure reason and the send date; when
						// it is missing, only these two keys are absent.
						JSONObject sendInfo = jos.getJSONObject("ordersendvo");
						Log.e("getDetailOrder", "send");
						if (sendInfo != null && !sendInfo.equals("null"))
						{
							map.put("order_reason2", sendInfo.get("BS_DEAL_FAILED_REASON"));
							map.put("order_info6", sendInfo.get("BS_SEND_DATE"));
						}
					}
					catch (Exception e)
					{
						Log.e("getDetailOrder", "no sendInfo");
					}
					try
					{
						// Commission data supplies the commission date, the third failure reason
						// and the bank_info fields; when it is missing, all of them are absent.
						JSONObject commissionInfo = jos.getJSONObject("commisioninfovo");
						Log.e("getDetailOrder", "3");
						if (commissionInfo != null && !commissionInfo.equals("null"))
						{
							map.put("order_info8", commissionInfo.get("COI_COMMISION_DATE"));
							map.put("order_reason3", commissionInfo.get("COI_DEAL_FAILED_REASON"));
							map.put("bank_info1", commissionInfo.get("COI_ACCOUNT_NAME"));
							map.put("bank_info2", commissionInfo.get("COI_BANK_NAME"));
							map.put("bank_info3", commissionInfo.get("COI_BANK_ACCOUNT"));
							map.put("bank_info4", commissionInfo.get("COI_TAOBAONO"));
						}
					}
					catch (Exception e)
					{
						Log.e("getDetailOrder", "no bank");
					}

					// 根据处理阶段和状态得出详情页样式，未匹配时为 "0"
					String detailResult = "0";
					// Maps step and status to a page style. Examples: step 1 with status "2" gives
					// "4"; step 2 with "-2" gives "5"; step 3 with "1" gives "7"; step 4 always
					// gives "7". Unlisted pairs keep "0", for example step 2 with status "3".
					if (orderStep.equals("0"))
					{
						detailResult = "0";
					}
					else if (orderStep.equals("1"))
					{
						if (detailStyle.equals("0"))
						{
							detailResult = "0";
						}
						else if (detailStyle.equals("-1") || detailStyle.equals("2") || detailStyle.equals("3"))
						{
							detailResult = "4";
						}
						else if (detailStyle.equals("1"))
						{
							detailResult = "1";
						}
					}
					else if (orderStep.equals("2"))
					{
						if(detailStyle.equals("1")||detailStyle.equals("0"))
						{
							detailResult="1";
						}else if(detailStyle.equals("-1")||detailStyle.equals("-2"))
						{
							detailResult="5";
						}else if(detailStyle.equals("2"))
						{
							detailResult="2";
						}
					}
					else if (orderStep.equals("3"))
					{
						if(detailStyle.equals("0"))
						{
							detailResult="2";
						}else if(detailStyle.equals("-1"))
						{
							detailResult="6";
						}else if(detailStyle.equals("1"))
						{
							detailResult="7";
						}
					}else if(orderStep.equals("4"))
					{
						detailResult="7";
					}
					// DETAIL_STYLE and INFO "1" are set whenever result is "1", even if every
					// sub-section failed to parse.
					map.put("DETAIL_STYLE", detailResult);
					map.put("INFO", "1");
				}
				else
				{
					// When result is not "1", the server's own "info" text becomes INFO; if "info"
					// is missing, the JSONException turns it into the network-error message.
					String error = jo.getString("info");
					map.put("INFO", error);
				}
			}
		}
		catch (JSONException e)
		{
			// Every failure type maps to the same message, so callers cannot tell a parse error
			// from an I/O failure.
			map.put("INFO", "网络连接错误");
		}
		catch (ClientProtocolException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (IOException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (Exception e)
		{
			map.put("INFO", "网络连接错误");
		}
		return map;
	}

	/**
	 * 方法名：fetchMessageDayStats
	 * 方法功能描述：获取每天的所有消息个数
	 *
	 * @param params 参数 Map
	 * @return Map 包含每天所有消息个数消息的 map
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map fetchMessageDayStats(Map params, int type)
	{
		// Same request flow as the other methods, but the type argument picks both the endpoint
		// and the JSON field names read back from each row.
		Map map = new HashMap();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair;
			try
			{
				// Encodes inline rather than through encodeUtf8; if encoding throws, this pair is
				// left out of the request instead of being sent raw.
				pair = new BasicNameValuePair(key,
						URLEncoder.encode(value.toString(), "utf-8"));
				list.add(pair);
				System.out.println("KEY = " + key + ",VALUE = " + value.toString());
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
		}
		// Types 0 and 1 share one endpoint; any type outside 0–3 leaves the URL empty.
		String url = "";
		switch (type)
		{
			case 0:
			{
				url = "http://203.0.113.1:8088/nature-person/msg_queryMessageCountEveryday.do";
				break;
			}
			case 1:
			{
				url = "http://203.0.113.1:8088/nature-person/msg_queryMessageCountEveryday.do";
				break;
			}
			case 2:
			{
				url = "http://203.0.113.1:8088/nature-person/prod_getOrderCount.do";
				break;
			}
			case 3:
			{
				url = "http://203.0.113.1:8088/nature-person/ord_getOrderEachdayCount.do";
				break;
			}
		}
		Log.e("getMessageDay list", list + "");
		try
		{
			String dataString = HttpRequester.getInstance().sendPost(url, list);
			Log.e("getMessageDay ", dataString);
			System.out.println("getMessage dataString = " + dataString);
			if (dataString.equals("") || dataString == null)
			{
				// Unlike the other fetch methods, an empty reply here is reported as INFO "8"
				// rather than the network-error message.
				map.put("INFO", "8");
			}
			else
			{
				JSONArray ja = new JSONArray(dataString);
				JSONObject jo = ja.getJSONObject(0);
				String result = jo.getString("result");
				if (result.equals("1"))
				{
					JSONObject jos = ja.getJSONObject(1);
					JSONArray dataArray = jos.getJSONArray("data");
					
					List<Map<String, String>> listF = new ArrayList<Map<String, String>>();
					String dateStr="",readStr="",countStr="";
					// Field names per type: 0 and 1 read MSG_TIME, EACHDAYCOUNT and UNREAD_COUNT;
					// 2 reads ORAV_TIME and ORAV_COUNT; 3 reads OI_PREDEAL_DATE and
					// OI_PREDEAL_COUNT. An empty readStr means the rows get no ISREAD key.
					switch(type)
					{
						case 0:
						{
							countStr="EACHDAYCOUNT";
							dateStr="MSG_TIME";
							readStr="UNREAD_COUNT";
							break;
						}
						case 1:
						{
							countStr="EACHDAYCOUNT";
							dateStr="MSG_TIME";
							readStr="UNREAD_COUNT";
							break;
						}
						case 2:
						{
							countStr="ORAV_COUNT";
							dateStr="ORAV_TIME";
							readStr="";
							break;
						}
						case 3:
						{
							countStr="OI_PREDEAL_COUNT";
							dateStr="OI_PREDEAL_DATE";
							readStr="";
							break;
						}
					}
					
					int size = 0;
					// An empty data array still succeeds, with an empty listF.
					if (dataArray.length() > 0)
					{
						size = dataArray.length();
						for (int i = 0; i < size; i++)
						{
							JSONObject jo3 = dataArray.getJSONObject(i);
							Map map2 = new HashMap();
							// A row missing its date or count field throws JSONException, which
							// discards the whole result and gives the network-error message.
							map2.put("DATE", jo3.getString(dateStr));
							if(!readStr.equals(""))
							{
								try
								{
									// The unread count is trimmed; if it is missing, that row gets
									// "0" and the rest of the list is unaffected.
									map2.put("ISREAD", jo3.getString(readStr).trim());
								}catch(Exception e)
								{
									System.out.println("readStr is  erong");
									map2.put("ISREAD", "0");
								}
							}
							map2.put("COUNT", jo3.getString(countStr));
							listF.add(map2);
						}
					}
					
					map.put("listF", listF);
					// totalRows is read with getString, so a numeric value arrives as its text; if
					// it is missing, the whole call fails.
					map.put("ENDROW", jos.getString("totalRows"));
					map.put("INFO", "1");
				}
				else
				{
					String error = jo.getString("info");
					map.put("INFO", error);
				}
			}
		}
		catch (JSONException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (ClientProtocolException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (IOException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (Exception e)
		{
			map.put("INFO", "网络连接错误");
		}
		return map;
	}

	public static Map fetchCommissionEffect(Map params)
	{
		// Copies the commission summary from element 1 under the same key names the server uses.
		Map map = new HashMap();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair = new BasicNameValuePair(key, encodeUtf8(value.toString()));
			list.add(pair);
		}
		Log.e("getCommisionEffect list", list + "");
		try
		{
			String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.1:8088/nature-person/natu_getCommisionEffect.do",
					list);
			Log.e("getCommisionEffect ", dataString);
			if (dataString.equals("") || dataString == null)
			{
				map.put("INFO", "网络连接错误");
			}
			else
			{
				JSONArray ja = new JSONArray(dataString);
				JSONObject jo = ja.getJSONObject(0);
				String result = jo.getString("result");
				if (result.equals("1"))
				{
					JSONObject jo2 = ja.getJSONObject(1);
					
					// Each get throws if its key is missing. Keys already copied stay in the map,
					// but INFO becomes the network-error message, so INFO is the value to trust.
					map.put("CME_BSS_TYPE_NAME", jo2.get("CME_BSS_TYPE_NAME"));
					map.put("CME_JOIN_COUNT", jo2.get("CME_JOIN_COUNT"));
					map.put("CME_SUCCESS_COUNT", jo2.get("CME_SUCCESS_COUNT"));
					map.put("CME_DEAL_COUNT", jo2.get("CME_DEAL_COUNT"));
					map.put("CME_COMMISION_AMOUNT", jo2.get("CME_COMMISION_AMOUNT"));
					map.put("CME_DECOMMISION_AMOUNT", jo2.get("CME_DECOMMISION_AMOUNT"));
					map.put("CME_AVG_MONTH_INCOME", jo2.get("CME_AVG_MONTH_INCOME"));
					map.put("CME_ARREAR_PERSONS", jo2.get("CME_ARREAR_PERSONS"));
					map.put("CME_ARREAR_AMOUNT", jo2.get("CME_ARREAR_AMOUNT"));
					map.put("CME_RANK", jo2.get("CME_RANK"));

					map.put("CME_CYCLEEND", jo2.get("CME_CYCLEEND"));
					map.put("CME_CYCLESTART", jo2.get("CME_CYCLESTART"));
					map.put("CME_ESTIMATE_SETTLEDATE", jo2.get("CME_ESTIMATE_SETTLEDATE"));

					map.put("INFO", "1");
				}
				else
				{
					String error = jo.getString("info");
					map.put("INFO", error);
				}
			}
		}
		catch (JSONException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (ClientProtocolException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (IOException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (Exception e)
		{
			map.put("INFO", "网络连接错误");
		}
		return map;
	}

	/**
	 * 方法名：fetchMessageList
	 * 方法功能描述：获取消息列表
	 *
	 * @param params 参数 Map
	 * @return Map 包含消息列表信息的 map 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Map fetchMessageList(Map params, int type)
	{
		// Type picks the endpoint and the row shape: 0 and 1 are message rows, 2 is product-order
		// rows, 3 is order rows; any other type leaves the URL empty and builds rows with only
		// CHILD_STYLE.
		Map map = new HashMap();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair = new BasicNameValuePair(key, encodeUtf8(value.toString()));
			list.add(pair);
			System.out.println("key = " + key + ",value = " + value);
		}
		String url = "";
		switch (type)
		{
			case 0:
			{
				url = "http://203.0.113.1:8088/nature-person/msg_getMessageList.do";
				break;
			}
			case 1:
			{
				url = "http://203.0.113.1:8088/nature-person/msg_getMessageList.do";
				break;
			}
			case 2:
			{
				url = "http://203.0.113.1:8088/nature-person/prod_getOrderedProductList.do";
				break;
			}
			case 3:
			{
				url = "http://203.0.113.1:8088/nature-person/ord_queryOrderList.do";
				break;
			}
		}
		Log.e("getMessageList list", list + "");
		try
		{
			String dataString = HttpRequester.getInstance().sendPost(url, list);
			Log.e("getMessageList ", dataString);
			if (dataString.equals("") || dataString == null)
			{
				map.put("INFO", "网络连接错误");
			}
			else
			{
				JSONArray ja = new JSONArray(dataString);
				JSONObject jo = ja.getJSONObject(0);
				String result = jo.getString("result");
				if (result.equals("1"))
				{
					JSONObject jos = ja.getJSONObject(1);
					JSONArray dataArray = jos.getJSONArray("data");
					
					List<Map<String, String>> listC = new ArrayList<Map<String, String>>();
					// Row count, used by the position marker below.
					int size = dataArray.length();
					if (dataArray.length() > 0)
					{
						size = dataArray.length();
						for (int i = 0; i < size; i++)
						{
							JSONObject jo3 = dataArray.getJSONObject(i);
							Map map2 = new HashMap();
							switch(type)
							{
								case 0:
								case 1:
								{
									map2.put("ORDERNUM", jo3.getString("MSG_ORDER_NO"));
									map2.put("NAME", jo3.getString("CUI_NAME"));
									map2.put("PHONE", jo3.getString("CUI_CONTACTTEL"));
									map2.put("WHY", jo3.getString("MSG_TEXT"));
									map2.put("MSGTYPE", jo3.getString("MSG_TYPE_FID"));
									map2.put("MSG_ORDER_FID", jo3.getString("MSG_ORDER_FID"));
									map2.put("MSG_IS_READED", jo3.getString("MSG_IS_READED"));
									map2.put("MSG_ID", jo3.getString("MSG_ID"));
									// The message type code picks the RESULT text; codes not
									// listed keep the same text as 20001.
									String stat = jo3.getString("MSG_TYPE_FID");
									String resultText="受理业务成功";
									if(stat.equals("20001")){
										resultText="受理业务成功";
									}else if(stat.equals("20002")){
										resultText="受理业务失败";
									}else if(stat.equals("30001")){
										resultText="派送完成";
									}else if(stat.equals("30002")){
										resultText="派送拒签";
									}else if(stat.equals("40001")){
										resultText="返佣完成";
									}else if(stat.equals("40002")){
										resultText="填写账户信息";
									}else if(stat.equals("40003")){
										resultText="无法返佣";
									}else if(stat.equals("40004")){
										resultText="正在返佣";
									}
									map2.put("RESULT", resultText);
									// Position marker for list rendering: "3" for a single row,
									// otherwise "0" for the first, "2" for the last and "1"
									// between them; three rows give 0, 1, 2.
									if(size==1)
									{
										map2.put("CHILD_STYLE", "3");
									}else{
										if(i==0)
										{
											map2.put("CHILD_STYLE", "0");
										}else if(i==size-1)
										{
											map2.put("CHILD_STYLE", "2");
										}else{
											map2.put("CHILD_STYLE", "1");
										}
									}
									break;
								}
								case 2:
								{
									map2.put("ORDERID", jo3.getString("ORAV_ID"));
									map2.put("userName", jo3.getString("ORAV_CUSTOMER_NAME"));
									map2.put("userPhone", jo3.getString("ORAV_PHONENO"));
									map2.put("businessName", jo3.getString("ORAV_NAME"));
									map2.put("askTime", jo3.getString("ORAV_TIME"));
									map2.put("status", jo3.getString("ORAV_ONLINESTATE"));
									map2.put("relation", jo3.getString("ORAV_RELATION_NAME"));
									break;
								}
								case 3:
								{
									map2.put("ORDERID", jo3.getString("OI_ID"));
									map2.put("NAME", jo3.getString("OI_CUSTOMERNAME"));
									map2.put("PHONE", jo3.getString("OI_SMCONTACTTEL"));
									map2.put("ORDERNUM", jo3.getString("OI_ORDER_NO"));
									break;
								}
							}
							
							// Applies the same position marker to every row type, so product and
							// order rows get CHILD_STYLE as well.
							if(size==1)
							{
								map2.put("CHILD_STYLE", "3");
							}else{
								if(i==0)
								{
									map2.put("CHILD_STYLE", "0");
								}else if(i==size-1)
								{
									map2.put("CHILD_STYLE", "2");
								}else{
									map2.put("CHILD_STYLE", "1");
								}
							}
							// Any missing field in a row throws, and no partial list is returned;
							// INFO becomes the network-error message.
							listC.add(map2);
						}
					}
					
					map.put("listC", listC);
					map.put("INFO", "1");
				}
				else
				{
					String error = jo.getString("info");
					map.put("INFO", error);
				}
			}
		}
		catch (JSONException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (ClientProtocolException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (IOException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (Exception e)
		{
			map.put("INFO", "网络连接错误");
		}
		return map;
	}

	public static Map fetchCurrentMonthCommission(Map params)
	{
		// Reads one commission summary object from element 1 into the pay_info1 to pay_info5 keys.
		Map map = new HashMap();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair = new BasicNameValuePair(key, encodeUtf8(value.toString()));
			list.add(pair);
		}
		Log.e("getCommisionEffect list", list + "");
		try
		{
			String dataString = HttpRequester.getInstance().sendPost(
					"http://203.0.113.1:8088/nature-person/cmi_getCommisionStatisticsCurrentMonth.do", list);
			Log.e("getCommisionEffect ", dataString);
			if (dataString.equals("") || dataString == null)
			{
				map.put("INFO", "网络连接错误");
			}
			else
			{
				JSONArray ja = new JSONArray(dataString);
				JSONObject jo = ja.getJSONObject(0);
				String result = jo.getString("result");
				if (result.equals("1"))
				{
					JSONObject jos = ja.getJSONObject(1);
					map.put("pay_info1", jos.get("COI_BSS_TYPE_NAME"));
					map.put("pay_info2", jos.get("COI_COUNT"));
					map.put("pay_info3", jos.get("COI_COMMISION_AMOUNT"));
					// As in the other flat readers, a missing key ends the copy and INFO becomes
					// the network-error message.
					map.put("pay_info4", jos.get("COI_DEAL_STATE"));
					map.put("pay_info5", jos.get("COI_COMMISION_DATE"));
					map.put("INFO", "1");
				}
				else
				{
					String error = jo.getString("info");
					map.put("INFO", error);
				}
			}
		}
		catch (JSONException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (ClientProtocolException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (IOException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (Exception e)
		{
			map.put("INFO", "网络连接错误");
		}
		return map;
	}

	/**
	 * 方法名：fetchPayList
	 * 方法功能描述：获取返佣列表
	 *
	 * @param params 传递的参数
	 * @return Map map
	 *         包含返佣历史列表信息的Map
	 */
	public static Map fetchPayList(Map params)
	{
		// Returns the monthly commission rows under "list" and the server's totalRows under
		// "ENDROW".
		Map map = new HashMap();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair = new BasicNameValuePair(key, encodeUtf8(value.toString()));
			list.add(pair);
			System.out.println("param key = "+key+",value = "+value.toString());
		}
		try
		{
			String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.1:8088/nature-person/cmi_getCommisionByMonth.do", list);
			System.out.println("getPayList dataString = "+dataString);
			
			if (dataString.equals("") || dataString == null)
			{
				map.put("INFO", "网络连接错误");
			}
			else
			{
				JSONArray ja = new JSONArray(dataString);
				JSONObject jo = ja.getJSONObject(0);
				String result = jo.getString("result");
				if (result.equals("1"))
				{
					JSONObject jos = ja.getJSONObject(1);
					JSONArray dataArray = jos.getJSONArray("data");
					List<Map<String, String>> payList = new ArrayList<Map<String, String>>();
					// An empty data array still succeeds, with an empty list.
					int size = dataArray.length();
					if (dataArray.length() > 0)
					{
						size = dataArray.length();
						for (int i = 0; i < size; i++)
						{
							// Every listed field must exist in each row; one missing key discards
							// the whole list.
							JSONObject jo3 = dataArray.getJSONObject(i);
							Map map2 = new HashMap();
							
							map2.put("COI_ORDER_FID", jo3.getString("COI_ORDER_FID"));
							map2.put("pay_info1", jo3.getString("COI_ORDER_NO"));
							map2.put("pay_info2", jo3.getString("COI_CUSTOMER_NAME"));
							map2.put("pay_info3", jo3.getString("COI_CUSTOMER_PHONENO"));
							map2.put("COI_BSS_TYPE_NAME", jo3.getString("COI_BSS_TYPE_NAME"));
							map2.put("COI_BSS_TYPE_FID", jo3.getString("COI_BSS_TYPE_FID"));
							map2.put("pay_info6", jo3.getString("COI_COMMISION_DATE"));
							map2.put("pay_info4", jo3.getString("COI_COMMISION_AMOUNT"));
							map2.put("pay_info5", jo3.getString("COI_DEAL_STATE"));
							map2.put("pay_info6", jo3.getString("OI_PREDEAL_DATE"));
							payList.add(map2);
						}
					}
					map.put("list", payList);
					// ENDROW here is the raw value from get, possibly an Integer, whereas
					// fetchMessageDayStats stores totalRows as a String.
					map.put("ENDROW", jos.get("totalRows"));
					map.put("INFO", "1");
				}
				else
				{
					String error = jo.getString("info");
					map.put("INFO", error);
				}
			}
		}
		catch (JSONException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (ClientProtocolException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (IOException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (Exception e)
		{
			map.put("INFO", "网络连接错误");
		}
		return map;
	}

	public static Map fetchMonthList(Map params)
	{
		// Returns per-month order statistics under "list", with the server's totalRows under
		// "ENDROW".
		Map map = new HashMap();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair = new BasicNameValuePair(key, encodeUtf8(value.toString()));
			list.add(pair);
			System.out.println(key+"========="+encodeUtf8(value.toString()));
		}
		Log.e("getMessageList list", list + "");
		try
		{
			String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.1:8088/nature-person/cmi_getOrderPerMonth.do", list);
			System.out.println("getMonthList dataString = "+dataString);
			if (dataString.equals("") || dataString == null)
			{
				map.put("INFO", "网络连接错误");
			}
			else
			{
				JSONArray ja = new JSONArray(dataString);
				JSONObject jo = ja.getJSONObject(0);
				String result = jo.getString("result");
				if (result.equals("1"))
				{
					JSONObject jos = ja.getJSONObject(1);
					JSONArray dataArray = jos.getJSONArray("data");
					List<Map<String, String>> monthList = new ArrayList<Map<String, String>>();
					
					int size = dataArray.length();
					if (dataArray.length() > 0)
					{
						size = dataArray.length();
						for (int i = 0; i < size; i++)
						{
							JSONObject jo3 = dataArray.getJSONObject(i);
							Map map2 = new HashMap();
							map2.put("month_info1", jo3.getString("DATEA"));
							map2.put("month_info2", jo3.getString("COI_BSS_TYPE_NAME"));
							// month_info3 is SUCCESS plus UNFINISHED as text; "3" and "2" give
							// "5". A non-integer value throws NumberFormatException, which the
							// final catch turns into the network-error message for the whole call.
							map2.put("month_info3", (Integer.valueOf(jo3.getString("SUCCESS")) + Integer.valueOf(jo3
									.getString("UNFINISHED"))) + "");
							map2.put("month_info4", jo3.getString("FAILED"));
							map2.put("month_info5", jo3.getString("AMOUNT"));
							map2.put("month_info6", jo3.getString("UNFINISHED"));
							map2.put("month_info7", jo3.getString("COI_COMMISION_DATE"));
							// month_info8 keeps the raw SUCCESS count next to the combined total
							// in month_info3.
							map2.put("month_info8", jo3.getString("SUCCESS"));
							map2.put("month_info9", jo3.getString("CUI_TYPE"));
							monthList.add(map2);
						}
					}
					map.put("list", monthList);
					map.put("ENDROW", jos.get("totalRows"));
					map.put("INFO", "1");
				}
				else
				{
					String error = jo.getString("info");
					map.put("INFO", error);
				}
			}
		}
		catch (JSONException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (ClientProtocolException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (IOException e)
		{
			map.put("INFO", "网络连接错误");
		}
		catch (Exception e)
		{
			map.put("INFO", "网络连接错误");
		}
		return map;
	}
	/**
	 * Returns a plain status String rather than a Map: "1" on success, "8" on an empty reply, and
	 * the network-error message otherwise.
	 */
	public static String updateMessageStatus(Map params)
	{
		// Starts as the failure text so that every swallowed exception below leaves it as the
		// result.
		String res="网络连接错误";
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<String, String> item = it.next();
			String key = item.getKey();
			String value = item.getValue();
			NameValuePair pair = new BasicNameValuePair(key, encodeUtf8(value.toString()));
			list.add(pair);
		}
		Log.e("setMessageFinished list", list + "");
		try
		{
			String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.1:8088/nature-person/msg_getMessageFinishedByID.do",
					list);
			Log.e("setMessageFinished ", dataString);
			if (dataString.equals("") || dataString == null)
			{
				res = "8";
			}
			 else
			 {
				 JSONArray ja = new JSONArray(dataString);
				 JSONObject jo = ja.getJSONObject(0);
				 String result = jo.getString("result");
				 // Only result "1" counts as success; the server's "info" text is not read, so any
				 // other result gives the generic failure text.
				 if (result.equals("1"))
				 {
					res="1";
				 }
				 else
				 {
						res="网络连接错误";
				 }
			 }
		}
		catch (JSONException e)
		{
		}
		catch (ClientProtocolException e)
		{
			
		}
		catch (IOException e)
		{
			
		}
		catch (Exception e)
		{
			
		}
		// Exceptions are caught without changing res, so a failed request or unparsable reply
		// returns the initial network-error text.
		return res;
	}
}
