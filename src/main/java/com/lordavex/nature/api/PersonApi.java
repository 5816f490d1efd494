/*
 * Wraps each server call the app makes in a static method. Each method URL-encodes the caller's
 * string map into form pairs, posts them to one fixed endpoint through HttpRequester or
 * HttpPoster, and turns the JSON reply into a plain map for the screens. Every reply is read as a
 * JSON array whose element 0 is an object with a string "result". Only "1" counts as success, and
 * element 1 then carries a payload whose shape differs per call. Each map method reports its
 * outcome under "info" ("10", "8", a few call-specific codes, or the network-error text) and adds
 * payload keys only on the paths that reach them. Calls share no state beyond the lazily built
 * singleton and, for the no-argument message count, the user held by AppState.
 */
package com.lordavex.nature.api;

import com.lordavex.nature.activity.AppState;
import com.lordavex.nature.http.HttpPoster;
import com.lordavex.nature.http.HttpRequester;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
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
 * All request methods are static, so they can be called directly on the class without going
 * through getInstance.
 */
public final class PersonApi {
    /**
     * Holds the single object handed out by getInstance; it stays null until that method is first
     * called.
     */
    private static PersonApi instance;

    /**
     * Lazy creation: the first call builds the object and later calls return the same one; the
     * null check and the assignment run without any locking.
     */
    public static PersonApi getInstance() {
        if (instance == null) {
            instance = new PersonApi();
        }
        return instance;
    }

    /**
     * 获取推荐列表
     *
     * @param paramsMap
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getRecommendList(Map<String, String> paramsMap) {
        // The caller reads this map; on success it holds info "10" and list, on every other path
        // at least info.
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Every value is URL-encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset. A null value throws here, before the try, so that exception
        // reaches the caller instead of becoming an info code.
        for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            // Logs the raw, unencoded value to standard output.
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            // A fresh HttpRequester is built for this call, while most methods below use the
            // shared HttpRequester.getInstance().
            String dataString = new HttpRequester().sendPost("http://203.0.113.57:8088/nature-person/prod_getOrderableByPhone.do", params);
            // The raw reply is printed before any check, so the log shows it even when parsing
            // later fails.
            System.out.println("getRecommendList dataString : " + dataString);
            // An empty body is treated as a failed query and gives info "8"; JSON is parsed only
            // when text came back.
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                // The expected reply is [ {"result": "..."}, {"data": [ ... ]} ]. A body that is
                // not a JSON array throws JSONException, which the first catch turns into the
                // network-error text.
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfo = reserveInfoJSONObject.getString("result");
                if (reserveInfo.equals("1")) {
                    // info is set to "10" before the list is parsed. If a later getString throws,
                    // the catch blocks overwrite it, so the caller never receives "10" without a
                    // list.
                    result.put("info", "10");
                    JSONObject recommendListObject = responseJSONArray.getJSONObject(1);
                    JSONArray recommeListJSONArray = recommendListObject.getJSONArray("data");
                    List<Map<String, String>> recommendList = new ArrayList<Map<String, String>>();
                    // An empty data array still yields info "10" with an empty list, unlike
                    // getRelation and the bus-type calls, which report "8" when their list is
                    // empty.
                    if (recommeListJSONArray.length() > 0) {
                        for (int i = 0; i < recommeListJSONArray.length(); i++) {
                            // Entries that are not JSON objects are skipped instead of failing the
                            // call; for data [objA, "x", objB] the list gets two maps, in that
                            // order.
                            if (recommeListJSONArray.optJSONObject(i) != null) {
                                // Every field below is read with getString, so one missing key in
                                // any entry throws JSONException. The whole call then reports the
                                // network-error text and no list is returned.
                                JSONObject onePackObject = recommeListJSONArray.getJSONObject(i);
                                Map<String, String> onePackData = new HashMap<String, String>();
                                onePackData.put("PRODUCT_ID", onePackObject.getString("PRODUCT_ID"));
                                onePackData.put("PRODUCT_NO", onePackObject.getString("PRODUCT_NO"));
                                onePackData.put("PRODUCT_NAME", onePackObject.getString("PRODUCT_NAME"));
                                onePackData.put("FATHER_ID", onePackObject.getString("FATHER_ID"));
                                onePackData.put("FATHER_NAME", onePackObject.getString("FATHER_NAME"));
                                onePackData.put("PRODUCT_TYPE", onePackObject.getString("PRODUCT_TYPE"));
                                onePackData.put("PRODUCT_BEGIN", onePackObject.getString("PRODUCT_BEGIN"));
                                onePackData.put("PRODUCT_END", onePackObject.getString("PRODUCT_END"));
                                onePackData.put("CUSTOMER_TYPE", onePackObject.getString("CUSTOMER_TYPE"));
                                onePackData.put("PRODUCT_DESC", onePackObject.getString("PRODUCT_DESC"));
                                onePackData.put("FEES_DESC", onePackObject.getString("FEES_DESC"));
                                onePackData.put("PRODUCT_DOC", onePackObject.getString("PRODUCT_DOC"));
                                onePackData.put("PRODUCT_VIDEO", onePackObject.getString("PRODUCT_VIDEO"));
                                onePackData.put("IS_ADVISE", onePackObject.getString("IS_ADVISE"));
                                onePackData.put("PRODUCT_JPG", onePackObject.getString("PRODUCT_JPG"));
                                onePackData.put("SHOW_COUNT", onePackObject.getString("SHOW_COUNT"));
                                onePackData.put("SPPID", onePackObject.getString("SPPID"));
                                onePackData.put("SPID", onePackObject.getString("SPID"));
                                onePackData.put("ISVAC", onePackObject.getString("ISVAC"));
                                onePackData.put("PRO_TYPE_ID", onePackObject.getString("PRO_TYPE_ID"));
                                onePackData.put("IS_USER", onePackObject.getString("IS_USER"));
                                onePackData.put("PRO_COST_STANDARD", onePackObject.getString("PRO_COST_STANDARD"));
                                onePackData.put("PRO_COST_DESC", onePackObject.getString("PRO_COST_DESC"));
                                onePackData.put("IS_ORDER", onePackObject.getString("IS_ORDER"));
                                onePackData.put("BILLING_ID", onePackObject.getString("BILLING_ID"));
                                onePackData.put("SERVICE_ID", onePackObject.getString("SERVICE_ID"));
                                onePackData.put("HTML_URL", onePackObject.getString("HTML_URL"));
                                onePackData.put("BST_TYPE_ID", onePackObject.getString("BST_TYPE_ID"));
                                recommendList.add(onePackData);
                            }
                        }
                    }
                    // list holds one String-to-String map per product object, in the server's
                    // order.
                    result.put("list", recommendList);
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            // Only this method also prints the exception text for the protocol and IO cases; the
            // others just print the stack trace.
            System.out.println("ClientProtocolException错误： " + e.toString());
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            System.out.println("错误： " + e.toString());
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            System.out.println("错误： " + e.toString());
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 获取被代办关系列表
     */
    public static Map<String, Object> getRelation() {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            // Posts an empty parameter list through the shared requester; the method takes no
            // input.
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/natu_getRelation.do", params);
            System.out.println("getRelation dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                // Here element 1 is read directly as the array of relations, not wrapped in a data
                // object as in getRecommendList.
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfo = reserveInfoJSONObject.getString("result");
                if (reserveInfo.equals("1")) {
                    result.put("info", "10");//查询被代办关系列表成功:10
                    JSONArray relationListJSONArray = responseJSONArray.getJSONArray(1);
                    List<Map<String, Object>> relationList = new ArrayList<Map<String, Object>>();
                    // An empty relation array replaces the "10" set above with "8" and adds no
                    // list, so a "10" from this method always comes with at least one relation.
                    if (relationListJSONArray.length() > 0) {
                        for (int i = 0; i < relationListJSONArray.length(); i++) {
                            // getJSONObject throws on a non-object entry and get() throws on a
                            // missing key, failing the whole call. get() keeps each value in its
                            // JSON type (String, Integer and so on) inside the Object map.
                            JSONObject oneRelationObject = relationListJSONArray.getJSONObject(i);
                            Map<String, Object> oneRelation = new HashMap<String, Object>();
                            oneRelation.put("CNRT_NAME", oneRelationObject.get("CNRT_NAME"));
                            oneRelation.put("CNRT_ID", oneRelationObject.get("CNRT_ID"));
                            relationList.add(oneRelation);
                        }
                        result.put("list", relationList);
                    } else {
                        result.put("info", "8");
                    }
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 发送验证码
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> sendAuthCode(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Entry<String, String> entry : paramsMap.entrySet()) {
            // Same default-charset encoding as getRecommendList; a null value throws before the
            // request.
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            // Uses the shared HttpRequester instance.
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/natu_sendVerifyCode.do", params);
            System.out.println("sendAuthCode dataString : " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                // A reply that is not an array, or whose element 0 is not an object with "result",
                // ends in the JSONException handler.
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfo = reserveInfoJSONObject.getString("result");
                if (reserveInfo.equals("1")) {
                    result.put("info", "10");
                    // auth_code is element 1 as its raw JSON value via get(), so it may be a
                    // String or a Number depending on the reply; callers converting it need
                    // toString rather than a cast.
                    result.put("auth_code", responseJSONArray.get(1));
                    System.out.println("发送验证码成功");
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 获取3G套餐详情页地址
     */
    public static Map<String, Object> getPackDetail() {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            // Sends no fields; the reply alone decides the result.
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/prod_get3GDoc.do", params);
            System.out.println("getPackDetail dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfo = reserveInfoJSONObject.getString("result");
                if (reserveInfo.equals("1")) {
                    result.put("info", "10");
                    // Element 1 must be a string holding the page address. Any other type throws
                    // in getString and the call reports the network-error text.
                    result.put("html_url", responseJSONArray.getString(1));
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 申请开通流量包
     *
     * @param paramsMap
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> orderProduct(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Values are encoded with the platform default charset, as in most methods here.
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/prod_orderProduct.do", params);
            System.out.println("orderProduct dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfo = reserveInfoJSONObject.getString("result");
                // Only the status is read and anything after element 0 is ignored, so on every
                // path the map carries just info.
                if (reserveInfo.equals("1")) {
                    result.put("info", "10");
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * Reads the phone number of the user stored in AppState. getUserInfo() is dereferenced
     * directly, so the user info must be set before this is called.
     */
    public static int getNewMessageCount() {
        return getNewMessageCount(AppState.getInstance().getUserInfo().getPhoneNo());
    }

    /**
     * 查询该手机号的未读消息数
     */
    public static int getNewMessageCount(String phoneNo) {
        // Stays 0 unless the server reports success, so 0 covers both "no new messages" and every
        // caught failure.
        int newMessageCount = 0;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Unlike the map-based calls, the phone number is sent as given, without URL-encoding.
        BasicNameValuePair bvp = new BasicNameValuePair("MSG_NATURE_FID", phoneNo);
        params.add(bvp);
        try {
            // Only IOException (which includes ClientProtocolException) and JSONException are
            // caught. Any other exception thrown in this block reaches the caller instead of
            // turning into 0.
            String dataString = new HttpRequester().sendPost("http://203.0.113.57:8088/nature-person/msg_getMessageListCount.do", params);
            System.out.println("getNewMessageCount dataString = " + dataString);
            // There is no empty-body check here. An empty string fails to parse as an array,
            // JSONException is caught, and 0 is returned.
            JSONArray responseJSONArray = new JSONArray(dataString);
            JSONObject resultJSONObject = responseJSONArray.getJSONObject(0);
            String resultStr = resultJSONObject.getString("result");
            if (resultStr.equals("1")) {
                // getInt accepts a JSON number or a numeric string at index 1; for example,
                // [{"result":"1"},5] gives 5.
                newMessageCount = responseJSONArray.getInt(1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newMessageCount;
    }

    /**
     * 批量发送短信
     */
    public static Map<String, Object> sendBatchSMS(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            // Uses the shared HttpRequester instance.
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/ord_batchSendsms.do", params);
            System.out.println("sendBatchSMS dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfoStr = reserveInfoJSONObject.getString("result");
                // There are four outcomes: "1" becomes "10", "-1" stays "-1" with the failed
                // numbers, "-2" becomes "1001" with the server's message, and anything else
                // becomes "8".
                if (reserveInfoStr.equals("1")) {
                    result.put("info", "10");
                } else if (reserveInfoStr.equals("-1")) {
                    result.put("info", "-1");
                    // For a partial failure the reply is [ {"result":"-1"}, {"data":[ ... ]} ]. If
                    // data is not an array, the cast throws ClassCastException and the last
                    // handler replaces "-1" with the network-error text.
                    JSONObject listObject = responseJSONArray.getJSONObject(1);
                    JSONArray failedSendTelsArray = (JSONArray) listObject.get("data");
                    // The array is sized from the JSON length, so data ["a","b"] gives a
                    // failedTels of length 2 in reply order. A non-string entry fails the (String)
                    // cast and the whole call ends as the network-error text.
                    String[] failedSendTels = new String[failedSendTelsArray.length()];
                    for (int i = 0; i < failedSendTelsArray.length(); i++) {
                        failedSendTels[i] = (String) failedSendTelsArray.get(i);
                    }
                    result.put("failedTels", failedSendTels);
                } else if (reserveInfoStr.equals("-2")) {
                    result.put("info", "1001");
                    // reserve_info comes from the "info" field of element 0, the same object that
                    // held the result, and is kept in its raw JSON type; get() throws if that
                    // field is absent.
                    result.put("reserve_info", reserveInfoJSONObject.get("info"));
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 获取消费类流量包一级业务列表
     */
    public static Map<String, Object> getFirstBusType(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
            // The loop's wildcard entry type still holds Strings here, encoded with the default
            // charset.
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            // This call posts through a new HttpPoster instead of HttpRequester; the reply is
            // parsed the same way.
            String dataString = new HttpPoster().sendPost("http://203.0.113.57:8088/nature-person/prod_getBSTListOrder.do", params);
            System.out.println("getFirstBusType dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfoStr = reserveInfoJSONObject.getString("result");
                if (reserveInfoStr.equals("1")) {
                    result.put("info", "10");
                    JSONObject listObject = responseJSONArray.getJSONObject(1);
                    // Element 1 is an object whose data array lists the first-level types.
                    JSONArray listArray = listObject.getJSONArray("data");
                    List<Map<String, Object>> firstBusTypeList = new ArrayList<Map<String, Object>>();
                    // An empty list replaces info "10" with "8" and puts no list.
                    if (listArray.length() > 0) {
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject firstBusTypeObject = listArray.getJSONObject(i);
                            Map<String, Object> oneBusType = new HashMap<String, Object>();
                            // get() throws JSONException when a key is absent, so all four fields
                            // must be present in every entry; their values keep their JSON types.
                            oneBusType.put("BST_NAME", firstBusTypeObject.get("BST_NAME"));
                            oneBusType.put("BST_PARENT_ID", firstBusTypeObject.get("BST_PARENT_ID"));
                            oneBusType.put("BST_ADD_LOGO", firstBusTypeObject.get("BST_ADD_LOGO"));
                            oneBusType.put("BST_RET_MONEY_1", firstBusTypeObject.get("BST_RET_MONEY_1"));
                            firstBusTypeList.add(oneBusType);
                        }
                        result.put("list", firstBusTypeList);
                    } else {
                        result.put("info", "8");
                    }
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 获取消费类流量包二级业务列表
     */
    public static Map<String, Object> getSecondBusType(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            // Uses the shared HttpRequester, unlike getFirstBusType, which uses HttpPoster.
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/prod_getBSTListOrderByPID.do", params);
            System.out.println("getSecondBusType dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfoStr = reserveInfoJSONObject.getString("result");
                if (reserveInfoStr.equals("1")) {
                    result.put("info", "10");
                    JSONObject listObject = responseJSONArray.getJSONObject(1);
                    JSONArray listArray = listObject.getJSONArray("data");
                    List<Map<String, Object>> secondBusTypeList = new ArrayList<Map<String, Object>>();
                    // As in getFirstBusType, an empty data array turns the result into "8" with no
                    // list.
                    if (listArray.length() > 0) {
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject secondBusTypeObject = listArray.getJSONObject(i);
                            Map<String, Object> oneBusType = new HashMap<String, Object>();
                            // Seven fields are copied per entry, each required by get(); one
                            // missing field in any entry fails the whole list.
                            oneBusType.put("BST_NAME", secondBusTypeObject.get("BST_NAME"));
                            oneBusType.put("BST_PARENT_ID", secondBusTypeObject.get("BST_PARENT_ID"));
                            oneBusType.put("BST_TYPE_ID", secondBusTypeObject.get("BST_TYPE_ID"));
                            oneBusType.put("BST_SNAME", secondBusTypeObject.get("BST_SNAME"));
                            oneBusType.put("BST_SYDESC", secondBusTypeObject.get("BST_SYDESC"));
                            oneBusType.put("BST_LOGO", secondBusTypeObject.get("BST_LOGO"));
                            oneBusType.put("BST_RET_MONEY_2", secondBusTypeObject.get("BST_RET_MONEY_2"));
                            secondBusTypeList.add(oneBusType);
                        }
                        result.put("list", secondBusTypeList);
                    } else {
                        result.put("info", "8");
                    }
                } else {
                    result.put("info", "8");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 获取广告条图片 info: 10 成功, 8 失败, 网络连接错误
     */
    public static Map<String, Object> getBannerPic(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            // Posts through a new HttpPoster, like getFirstBusType.
            String dataString = new HttpPoster().sendPost("http://203.0.113.57:8088/nature-person/prod_getBannerAndroidDoc.do", params);
            System.out.println("getBannerPic dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfoStr = reserveInfoJSONObject.getString("result");
                if (reserveInfoStr.equals("1")) {
                    result.put("info", "10");
                    // Element 1 is a plain array, and its length sizes img_url, so an empty array
                    // gives info "10" with a zero-length String[].
                    JSONArray listArray = responseJSONArray.getJSONArray(1);
                    String[] listStrings = new String[listArray.length()];
                    for (int i = 0; i < listArray.length(); i++) {
                        // Index i of the JSON array becomes index i of img_url, so the server's
                        // order is kept.
                        listStrings[i] = listArray.getString(i);
                    }
                    result.put("img_url", listStrings);
                } else {
                    result.put("info", "8");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 获取product活动详情 info: 10 成功, 8 失败, 网络连接错误
     */
    public static Map<String, Object> getActivityDetail(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            // Uses the shared HttpRequester instance.
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/prod_getActivityDoc.do", params);
            System.out.println("getActivityDetail dataString = " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfoStr = reserveInfoJSONObject.getString("result");
                if (reserveInfoStr.equals("1")) {
                    result.put("info", "10");
                    // As in getPackDetail, element 1 must be a string, stored under html_url.
                    result.put("html_url", responseJSONArray.getString(1));
                } else {
                    result.put("info", "8");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 登录：根据手机号获取用户名 info: 10 成功, 8 失败, 网络连接错误
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> login(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Entry<String, String> entry : paramsMap.entrySet()) {
            try {
                // Values are encoded as UTF-8 explicitly, unlike the default-charset encoding in
                // most other methods. If encoding fails, that pair is left out of params but still
                // logged below, and the request goes ahead without it.
                BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString(),"utf-8"));
                params.add(bvp);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
        }
        try {
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/yn_getNameForPhoneNo.do", params);
            System.out.println("login dataString : " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray resultJSONArray = new JSONArray(dataString);
                JSONObject resultJSONObject = resultJSONArray.getJSONObject(0);
                String resultStr = resultJSONObject.getString("result");
                if (resultStr.equals("1")) {
                    result.put("info", "10");
                    // The user name is taken from the "info" field of element 0, not from element
                    // 1. A missing info field throws, and the call reports the network-error text.
                    result.put("user_name", resultJSONObject.getString("info"));
                } else {
                    result.put("info", "8");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 获取验证码按钮被点击 info: 10 成功, 10000 结果为0, 8 查询失败, 网络连接错误
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> sendCheckAuthCode(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Entry<String, String> entry : paramsMap.entrySet()) {
            // Default-charset encoding, as in sendAuthCode; a null value throws before the
            // request.
            BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString()));
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
            params.add(bvp);
        }
        try {
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/yn_getPhoneNoInfo.do", params);
            System.out.println("sendCheckAuthCode dataString : " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray responseJSONArray = new JSONArray(dataString);
                JSONObject reserveInfoJSONObject = responseJSONArray.getJSONObject(0);
                String reserveInfo = reserveInfoJSONObject.getString("result");
                if (reserveInfo.equals("1")) {
                    result.put("info", "10");//发送验证码成功 10
                    // As in sendAuthCode, auth_code is the raw element 1 and may be a String or a
                    // Number.
                    result.put("auth_code", responseJSONArray.get(1));
                    System.out.println("发送验证码成功");
                } else if (reserveInfo.equals("0")) {
                    result.put("info", "10000");
                } else {
                    result.put("info", "8");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 激活当前版本 info: 10 成功, 8 失败, 网络连接错误
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> activateCurrentVersion(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Entry<String, String> entry : paramsMap.entrySet()) {
            try {
                // UTF-8 encoding as in login; a pair that fails to encode is dropped, not sent
                // empty.
                BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString(),"utf-8"));
                params.add(bvp);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
        }
        try {
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/activeCurrentVersion.do", params);
            System.out.println("active dataString : " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray resultJSONArray = new JSONArray(dataString);
                JSONObject resultJSONObject = resultJSONArray.getJSONObject(0);
                String resultStr = resultJSONObject.getString("result");
                // Only the status in element 0 is checked; the map carries nothing but info.
                if (resultStr.equals("1")) {
                    result.put("info", "10");
                } else {
                    result.put("info", "8");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }

    /**
     * 检查版本信息
     *
     * @param paramsMap
     * @return Map
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getServerVersion(Map<String, String> paramsMap) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        for (Entry<String, String> entry : paramsMap.entrySet()) {
            try {
                // UTF-8 encoding as in login; a pair that fails to encode is dropped but still
                // logged.
                BasicNameValuePair bvp = new BasicNameValuePair(entry.getKey(), URLEncoder.encode(entry.getValue().toString(),"utf-8"));
                params.add(bvp);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            System.out.println("key : " + entry.getKey() + ",value : " + entry.getValue());
        }
        try {
            String dataString = HttpRequester.getInstance().sendPost("http://203.0.113.57:8088/nature-person/getNewVersionInfo.do", params);
            System.out.println("getServerVersion dataString : " + dataString);
            if (dataString.equals("") || dataString == null) {
                result.put("info", "8");
            } else {
                JSONArray resultJSONArray = new JSONArray(dataString);
                JSONObject resultJSONObject = resultJSONArray.getJSONObject(0);
                String resultStr = resultJSONObject.getString("result");
                if (resultStr.equals("1")) {
                    result.put("info", "10");
                    // Element 1 is a single object describing the server's version data;
                    // getJSONObject throws if it is missing or not an object.
                    JSONObject dataJSONObject = resultJSONArray.getJSONObject(1);
                    // opt() returns null for an absent key instead of throwing, and HashMap
                    // accepts null values. A missing DEVICE, URL, VERSION_ID or VERSION_DESC
                    // therefore appears as a null entry rather than a failure.
                    result.put("DEVICE", dataJSONObject.opt("DEVICE"));
                    result.put("URL", dataJSONObject.opt("URL"));
                    result.put("VERSION_ID", dataJSONObject.opt("VERSION_ID"));
                    result.put("VERSION_DESC", dataJSONObject.opt("VERSION_DESC"));
                    //获取功能列表
                    JSONArray funcListJSONArray = dataJSONObject.optJSONArray("funcList");
                    // A missing or non-array funcList becomes an empty array, so funcs is always
                    // present on success, possibly with length 0.
                    if (funcListJSONArray == null) {
                        funcListJSONArray = new JSONArray();
                    }
                    String[] funcs = new String[funcListJSONArray.length()];
                    for (int i = 0; i < funcListJSONArray.length(); i++) {
                        // opt(i) is cast to String, so a non-string entry throws
                        // ClassCastException. The last handler catches it and sets info to the
                        // network-error text, while DEVICE, URL and the other keys put above stay
                        // in the map.
                        funcs[i] = (String) funcListJSONArray.opt(i);
                    }
                    result.put("funcs", funcs);
                } else {
                    result.put("info", "8");
                }
            }

        } catch (JSONException e) {
            // Keys written before a failure are not removed, so callers must check info before
            // trusting any other key.
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        } catch (Exception e) {
            e.printStackTrace();
            result.put("info", "网络连接错误");
        }
        return result;
    }
}
