package com.lordavex.zhl.common;

import android.view.View;

// Referenced classes of package com.lordavex.zhl.common:
//            FriendsEditor

final class HideToggleListener
    implements android.view.View.OnClickListener
{

    HideToggleListener(FriendsEditor friendeditor1)
    {
        friendeditor = friendeditor1;
    }

    @Override
    public final void onClick(View v)
    {
        // The name label is tagged base + 1, so this gives the row index. A row with both fields
        // blank is never collapsed.
        int pos = Integer.parseInt(v.getTag().toString()) / 10 - 1;
        if(!friendeditor.isNameEmpty(pos) || !friendeditor.isTelephoneEmpty(pos))
        {
            friendeditor.hideFlags.set(pos, Boolean.valueOf(!((Boolean)friendeditor.hideFlags.get(pos)).booleanValue()));
            // This writes back the value that was just flipped, keeping the views and hideFlags in
            // step.
            friendeditor.setItemHidden(((Boolean)friendeditor.hideFlags.get(pos)).booleanValue(), pos);
        }
    }

    final FriendsEditor friendeditor;
}
