/*
 * Builds the shared message adapter from a MyMessage. childStates and listView are read at
 * construction, so both must be set before it is created.
 */
package com.lordavex.nature.activity;

import android.content.Context;

import java.util.List;

/**
 * MyMessage's message list: MsgExpandableAdapter over MyMessage's childStates and list view.
 */
final class MyMessageExpandableAdapter extends MsgExpandableAdapter {

	MyMessageExpandableAdapter(MyMessage activity, Context context, List group, List child) {
		super(activity.childStates, activity.listView, context, group, child);
	}
}
