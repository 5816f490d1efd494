/*
 * Connects the outcome of an account check to the send step of ShareFriend. Recommendations go out
 * through ShareFriend.sendRecommendations only after contactManager.checkParameter returns true.
 */
package com.lordavex.nature.activity;

import com.lordavex.zhl.common.AccountCallback;

/**
 * Only onLoginSuccess and onAlreadyExists act, and both submit only when checkParameter passes.
 * The four error callbacks are ignored.
 */
final class ShareFriendCheckListener implements AccountCallback {
    final ShareFriend owner;
    
    ShareFriendCheckListener(ShareFriend owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onLoginSuccess() {
		// checkParameter is evaluated twice here, once for the printed line and once for the test.
		System.out.println("dynamic.checkParamter() = " + owner.contactManager.checkParameter());
		if (owner.contactManager.checkParameter()) {
			ShareFriend.sendRecommendations(owner);
		}
    }
    
    @Override
    public final void onParamError() {
        
    }
    
    @Override
    public final void onNoData() {
        
    }
    
    @Override
    public final void onNetworkError() {
        
    }
    
    @Override
    public final void onParseError() {
        
    }
    
    @Override
    public final void onAlreadyExists() {
        // This is the same gate as in onLoginSuccess, without the printed line.
        if (owner.contactManager.checkParameter()) {//校验成功后提交数据
			ShareFriend.sendRecommendations(owner);
		}
    }
}
