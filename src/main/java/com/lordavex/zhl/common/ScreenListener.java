package com.lordavex.zhl.common;

/**
 * 屏幕监听接口
 * 
 */
public interface ScreenListener {
}
