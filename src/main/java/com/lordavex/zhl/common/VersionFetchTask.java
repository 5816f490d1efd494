/*
 * Runs the server version request off the main thread and posts the returned map to the checker's
 * handler, where VersionResultTask processes it.
 */
package com.lordavex.zhl.common;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

/**
 * 版本获取任务
 * 
 */
final class VersionFetchTask implements Runnable {
	/** 用来存储请求的参数 */
	private final Map map;
	
	/** 当前更新检测器 */
	final UpdateChecker owner;
	
	/**
	 * 构造函数
	 * @param owner 当前更新检测器
	 * @param map 请求参数
	 */
	VersionFetchTask(UpdateChecker owner, Map map) {
		this.owner = owner;
		this.map = map;
	}
	
	@Override
	public final void run() {
		// 开始解析，现在程序是在子线程中执行的
		Map returnMap = PersonApi.getInstance().getServerVersion(map);
		// 用hander将更新任务交由主线程去做，并将解析以后的结果传入
		owner.handler.post(new VersionResultTask(this, returnMap));
	}
}
