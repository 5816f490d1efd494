package com.lordavex.nature.activity;

import com.lordavex.zhl.common.AccountCallback;

/**
 * Only confirm and complete act, and both submit only when checkParameter passes. Add, remove,
 * clear and change are ignored.
 */
final class ShareFriendCheckListener implements AccountCallback {
    final ShareFriend owner;
    
    ShareFriendCheckListener(ShareFriend owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onConfirm() {
		// checkParameter is evaluated twice here, once just for the log line.
		System.out.println("dynamic.checkParamter() = " + owner.contactManager.checkParameter());
		if (owner.contactManager.checkParameter()) {
			owner.new_custom_inter_submit_pressed();
		}
    }
    
    @Override
    public final void onAdd() {
        
    }
    
    @Override
    public final void onRemove() {
        
    }
    
    @Override
    public final void onClear() {
        
    }
    
    @Override
    public final void onChange() {
        
    }
    
    @Override
    public final void onComplete() {
        if (owner.contactManager.checkParameter()) {//校验成功后提交数据
			owner.new_custom_inter_submit_pressed();
		}
    }
}
