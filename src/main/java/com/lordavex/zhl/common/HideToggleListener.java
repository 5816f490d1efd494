/*
 * Click handler on each row's name label in FriendsEditor. It flips that row's hideFlags entry and
 * applies it, toggling between collapsed and expanded. A row with both name and phone empty never
 * toggles.
 */
package com.lordavex.zhl.common;

import android.view.View;

final class HideToggleListener
    implements android.view.View.OnClickListener
{

    HideToggleListener(FriendsEditor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void onClick(View view)
    {
        int pos = Integer.parseInt(view.getTag().toString()) / 10 - 1;
        if(!editor.isNameEmpty(pos) || !editor.isTelephoneEmpty(pos))
        {
            editor.hideFlags.set(pos, Boolean.valueOf(!((Boolean)editor.hideFlags.get(pos)).booleanValue()));
            editor.setItemHidden(((Boolean)editor.hideFlags.get(pos)).booleanValue(), pos);
        }
    }

    final FriendsEditor editor;
}
