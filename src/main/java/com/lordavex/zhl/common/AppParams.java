/*
 * Mutable holder for one user's account and bank details, kept as strings that start out empty.
 * Nothing is validated or copied, and whoever holds the instance shares it. The logged-in flag is
 * kept apart from the profile strings.
 */
package com.lordavex.zhl.common;

/**
 * 应用参数
 * 
 */
public final class AppParams {
	/**
	 * Every string field starts as the empty string rather than null, so callers can use equals
	 * without a null check until a setter stores null.
	 */
	private String userId = "";
	private String points = "";
	private String status = "";
	private String phoneNo = "";
	private String userName = "";
	private String email = "";
	private String password = "";
	/**
	 * Defaults to "1", and getUserType also maps null or empty back to "1", so readers always see
	 * a non-empty type.
	 */
	private String userType = "1";
	
	/** 已登录标识 */
	private boolean loggedIn = false;
	
	/** 开户银行 */
	private String bankName = "";
	/** 银行账号 */	
	private String bankAccount = "";
	/** 身份证号 */	
	private String idNumber = "";
	/** 账户名 */	
	private String accountName = "";
	private String taobaoNo = "";
	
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
		// This is the only writer of the login flag, and it leaves the profile fields untouched,
		// so clearing it keeps the old strings in place.
		loggedIn = isLogin;
	}
	
	/**
	 * 获取邮箱
	 * @return 邮箱
	 */
	public final String getEmail() {
		return email;
	}
	
	public final void setPoints(String points) {
		this.points = points;
	}

	public final String getBankName() {
		return bankName;
	}
	
	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getBankAccount() {
		return bankAccount;
	}

	public final void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/**
	 * 获取手机号
	 * @return 手机号
	 */
	public final String getPhoneNo() {
		return phoneNo;
	}
	
	public final String getIdNumber() {
		return idNumber;
	}

	public final void setUserName(String userName) {
		this.userName = userName;
	}

	public final String getAccountName() {
		return accountName;
	}
	
	public final void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * 获取支付宝账号或支付方式（NP_DETAIL_TAOBAONO）
	 * @return 支付宝账号或支付方式
	 */
	public final String getTaobaoNo() {
		return taobaoNo;
	}
	
	public final void setPassword(String password) {
		// This class has no getter for password, points, status or userName; those four are only
		// written here.
		this.password = password;
	}
	
	public final void setBankName(String bankName) {
		this.bankName = bankName;
	}
	
	public final boolean isLoggedIn() {
		return loggedIn;
	}
	
	public final String getUserType() {
		// Example: after setUserType(null) or setUserType(""), this returns "1"; any other value,
		// such as "2", is returned unchanged.
		return (userType == null || userType.equals("")) ? "1" : userType;
	}
	
	public final void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	
	public final void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	
	public final void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	
	public final void setTaobaoNo(String taobaoNo) {	
		this.taobaoNo = taobaoNo;
	}
	
	public final void setUserType(String userType) {
		this.userType = userType;
	}
}
