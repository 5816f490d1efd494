/*
 * One-method event contract with no arguments and no result.
 */
package com.lordavex.zhl.common;

/**
 * 事件监听接口
 * 
 */
public interface SimpleListener {
	
	void onEvent();
}
