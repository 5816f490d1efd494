/*
 * Handles the map returned by a batch SMS send and reaches the ShareFriend activity through
 * owner.owner. The "info" code picks the branch. "10" resets contactManager. "-1" cuts the contact
 * list down to the numbers that failed. "1001" shows reserve_info. "9" and the network message
 * show fixed toasts, and anything else shows an unknown-error toast.
 */
package com.lordavex.nature.activity;

import android.widget.Toast;

import com.lordavex.zhl.common.ResultData;

import java.util.Map;

final class SendSmsResultRunnable implements Runnable {
    private final Map result;
    final SendSmsRunnable owner;
    
    SendSmsResultRunnable(SendSmsRunnable owner, Map result) {
        this.owner = owner;
        this.result = result;
    }
    
    @Override
    public final void run() {
		owner.owner.loadingDialog.dismiss();
		if(result.get("info").equals("10")){//发送成功，清空全部请求
			Toast.makeText(owner.owner, "发送成功", Toast.LENGTH_SHORT).show();
			owner.owner.contactManager.reset();
		}else if(result.get("info").equals("-1")){
			//部分发送失败
			Toast.makeText(owner.owner, "您有部分短信未发送成功", Toast.LENGTH_SHORT).show();
			// failedTels must be a String[] present in the map when info is "-1", since it is cast
			// and its length is read.
			String[] failedTels = (String[])result.get("failedTels");
			// The loop walks from the last index down. removeItem(i) can then only shift entries
			// that have already been checked, so the indices still to visit stay valid.
			for(int i=owner.owner.contactManager.getFriends().size()-1;i>=0;i--){
				//检查是否是发送失败的那个电话号码
				String targetTel = ((String[])(((ResultData)(owner.owner.contactManager.getFriends().get(i))).getDetails().get(0)))[0];
				// Each friend's number is the first element of the String[] held at index 0 of its
				// details.
				boolean failed = false;
				for(int j=0;j<failedTels.length;j++){
					if(targetTel.equals(failedTels[j])){//是相同的电话号码
						failed = true;
						///清空数据, 对于所有的请求数据，先删除内容，恢复不可选状态
						owner.owner.contactManager.markPhoneError(i);
						// A matched friend is marked as a phone error and passed to
						// setItemHidden(false, i). The break stops at the first matching number.
						owner.owner.contactManager.setItemHidden(false, i);
						break;
					}
				}
				// Friends whose number is not among failedTels are removed, so after the loop only
				// failed entries remain.
				if(!failed){
					owner.owner.contactManager.removeItem(i);
				}
			}
		}else if(result.get("info").equals("1001")){
			Toast.makeText(owner.owner, result.get("reserve_info").toString(), Toast.LENGTH_SHORT).show();
		}else if(result.get("info").equals("9")){
			Toast.makeText(owner.owner, "json解析错误", Toast.LENGTH_SHORT).show();
		}else if(result.get("info").equals("网络连接错误")){
			Toast.makeText(owner.owner, "网络异常", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(owner.owner, "未知错误", Toast.LENGTH_SHORT).show();
		}
    }
}
