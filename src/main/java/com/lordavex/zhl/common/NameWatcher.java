package com.lordavex.zhl.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordavex.nature.activity.R;

// Referenced classes of package com.lordavex.zhl.common:
//            FriendsEditor

final class NameWatcher
    implements TextWatcher
{

    /**
     * Enables add whenever the edited field becomes non-empty and disables it when the field
     * becomes empty. It ignores other rows and the 10-row limit, which is why onClick checks
     * isFull again.
     */
    NameWatcher(FriendsEditor friendeditor1)
    {
        friendeditor = friendeditor1;
    }

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		if("".equals(charsequence.toString()))
        {
            friendeditor.addButton.setEnabled(false);
            friendeditor.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add_);
        } else
        {
            friendeditor.addButton.setEnabled(true);
            friendeditor.addButton.setBackgroundResource(R.drawable.bba_bonc_goods_three_g_add);
        }
		
	}
	
	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		
	}
	
	@Override
	public final void afterTextChanged(Editable editable) {
		
	}

	final FriendsEditor friendeditor;
}
