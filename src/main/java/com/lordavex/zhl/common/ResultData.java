/*
 * Serializable data holder with package-visible fields and public accessors. Setters store the
 * given references as they are, without checks. remark has a setter but no getter.
 */
package com.lordavex.zhl.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder for two lists, two strings, a status code and a remark.
 */
@SuppressWarnings("serial")
public final class ResultData implements Serializable {
	
	/**
	 * Stays 0, and every other field stays null, until its setter runs.
	 */
	int status;
	String name;
	ArrayList items;
	String code;
	ArrayList details;
    String remark;
	
	public final int getStatus() {
		return status;
	}
	
	public final String getCode() {
		return code;
	}
	
	public final String getName() {
		return name;
	}
	
	public final ArrayList getItems() {
		return items;
	}
	
	public final ArrayList getDetails() {
		return details;
	}
	
	public final void setStatus(int status) {
		this.status = status;
	}
	
	public final void setCode(String code) {
		this.code = code;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final void setItems(ArrayList items) {
		this.items = items;
	}
	
	public final void setDetails(ArrayList details) {
		this.details = details;
	}
	
	public final void setRemark(String remark) {
		this.remark = remark;
	}
}
