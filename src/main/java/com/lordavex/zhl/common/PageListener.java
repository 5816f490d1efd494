/*
 * One-method contract for reacting to a page change, with no arguments or result.
 */
package com.lordavex.zhl.common;

/**
 * 分页监听接口
 * 
 */
public interface PageListener {
	
	void onPageChange();
}
