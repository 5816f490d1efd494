package com.lordavex.zhl.common;

/**
 * 账户加载回调
 * 
 */
public interface AccountCallback {
	
	/** 账户信息已获取并保存 */
	void onLoginSuccess();
	
	/** 请求过程出错 */
	void onParamError();
	
	/** 没有数据 */
	void onNoData();
	
	/** 网络错误 */
	void onNetworkError();
	
	/** 解析错误 */
	void onParseError();
	
	/** 账户信息已经存在，无需请求 */
	void onAlreadyExists();
}
