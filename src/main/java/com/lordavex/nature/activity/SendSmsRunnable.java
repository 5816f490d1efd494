/*
 * Calls PersonApi.sendBatchSMS with the given params. It then posts a SendSmsResultRunnable
 * carrying the result map to the ShareFriend handler, which runs it on that handler's thread.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class SendSmsRunnable implements Runnable {
    private final Map params;
    final ShareFriend owner;
    
    SendSmsRunnable(ShareFriend owner, Map params) {
        this.owner = owner;
        this.params = params;
    }
    
    @Override
    public final void run() {
		// 调用API执行请求
		Map result = PersonApi.getInstance().sendBatchSMS(params);
		// 把结果返回给UI对象进行处理
		owner.handler.post(new SendSmsResultRunnable(this, result));
    }
}
