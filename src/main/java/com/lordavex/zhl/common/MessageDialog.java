/*
 * Full-screen translucent dialog built from a fixed layout. Its message text and button listeners
 * are set by view id after construction.
 */
package com.lordavex.zhl.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordavex.nature.activity.R;

/**
 * 消息对话框
 * 
 */
public final class MessageDialog extends Dialog {
	
	Context context;
	
	public MessageDialog(Context context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.context = context;
		// The layout is set in the constructor, so findViewById works in the setters even before
		// show is called.
		setContentView(R.layout.bba_bonc_dialog);
	}

	/*为指定id的组件设置点击监听器*/
	public final void setButtonListener(int buttonType, View.OnClickListener listener) {
		// buttonType must be the id of a view in that layout; for any other id findViewById
		// returns null and this call throws.
		findViewById(buttonType).setOnClickListener(listener);
	}
	
	/*设置消息内容*/
	public final void setMessage(String message) {
		((TextView)findViewById(R.id.message)).setText(message);
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
