/*
 * TextWatcher shared by the name and phone fields of every FriendsEditor row, and only
 * onTextChanged acts. It looks only at the field that just changed: clearing a phone while the
 * name is still filled disables the add button, and typing anything enables it.
 */
package com.lordavex.zhl.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordavex.nature.activity.R;

final class NameWatcher
    implements TextWatcher
{

    NameWatcher(FriendsEditor editor)
    {
        this.editor = editor;
    }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if("".equals(s.toString()))
        {
            editor.addButton.setEnabled(false);
            editor.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
        } else
        {
            editor.addButton.setEnabled(true);
            editor.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add);
        }
		
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	@Override
	public final void afterTextChanged(Editable editable) {
		
	}

	final FriendsEditor editor;
}
