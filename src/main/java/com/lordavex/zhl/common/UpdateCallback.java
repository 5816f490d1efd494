package com.lordavex.zhl.common;

/**
 * 更新回调接口
 * 
 */
public interface UpdateCallback {
	
	/**
	 * 当前已是最新版本
	 */
	void onUpToDate();
	
	/**
	 * 跳过更新
	 */
	void onUpdateSkipped();
	
    /**
     * 版本检查未返回成功结果
     */
    void onCheckFailed();
}
