/*
 * Only sets up the page through configurePage(4) and adds no behaviour of its own.
 */
package com.lordavex.nature.activity;

import android.os.Bundle;

import com.lordavex.zhl.common.BaseActivity;

public class Info_Detail extends BaseActivity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		configurePage(4);
	}
}
