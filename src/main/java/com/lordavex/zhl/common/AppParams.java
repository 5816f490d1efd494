package com.lordavex.zhl.common;

/**
 * 应用参数
 * 
 */
public final class AppParams {
	private String userId = "";
	private String points = "";
	private String status = "";
	private String token = "";
	private String userName = "";
	private String versionId = "";
	private String password = "";
	private String platformId = "1";
	
	/** 已登录标识 */
	private boolean loggedIn = false;
	
	/** 宽度 */
	private String width = "";
	/** 高度 */	
	private String height = "";
	/** 卡的国际移动识别号 */	
	private String imsi = "";
	/** 设备的识别码 */	
	private String imei = "";
	private String channel = "";
	
	/**
	 * 获取用户id
	 * @return 用户id
	 */
	public final String getUserId() {
		return userId;
	}
	
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	
	public final void setLoggedIn(boolean isLogin) {
		loggedIn = isLogin;
	}
	
	/**
	 * 获取版本id
	 * @return 版本id
	 */
	public final String getVersionId() {
		return versionId;
	}
	
	public final void setPoints(String points) {
		this.points = points;
	}

	public final String getWidth() {
		return width;
	}
	
	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getHeight() {
		return height;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	/**
	 * 获取手机号（保存在token中）
	 * @return 手机号
	 */
	public final String getPhoneNo() {
		return token;
	}
	
	public final String getImsi() {
		return imsi;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getImei() {
		return imei;
	}
	
	public final void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	
	/**
	 * 获取渠道
	 * @return 渠道
	 */
	public final String getChannel() {
		return channel;
	}
	
	public final void setPassword(String password) {
		this.password = password;
	}
	
	public final void setWidth(String width) {
		this.width = width;
	}
	
	public final boolean isLoggedIn() {
		return loggedIn;
	}
	
	public final String getPlatformId() {
		return (platformId == null || platformId.equals("")) ? "1" : platformId;
	}
	
	public final void setHeight(String height) {
		this.height = height;
	}
	
	public final void setImsi(String imsi) {
		this.imsi = imsi;
	}
	
	public final void setImei(String imei) {
		this.imei = imei;
	}
	
	public final void setChannel(String channel) {	
		this.channel = channel;
	}
	
	public final void setPlatformId(String platformId) {
		this.platformId = platformId;
	}
}
