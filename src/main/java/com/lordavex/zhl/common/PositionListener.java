/*
 * One-method contract that receives an integer position.
 */
package com.lordavex.zhl.common;

/**
 * 位置监听接口
 * 
 */
public interface PositionListener {
	
	void onPosition(int pos);
}
