/*
 * Single-method callback contract; callers invoke onAction with no arguments and expect no result.
 */
package com.lordavex.zhl.common;

/**
 * 动作监听接口
 * 
 */
public interface ActionListener {
	
	void onAction();
}
