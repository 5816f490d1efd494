/*
 * A change of radio selection restarts the pay list: the rows are cleared, pageNo goes back to 1,
 * the end and no-data flags are reset, and the first page is loaded again.
 */
package com.lordavex.nature.activity;

import android.widget.RadioGroup;

final class PayDetailCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final Pay_Today_Detail owner;
    
    PayDetailCheckedListener(Pay_Today_Detail owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
    	if(owner.items != null) owner.items.clear();
    	owner.pageNo = 1;
    	Pay_Today_Detail.resetReachedEnd(owner);
    	Pay_Today_Detail.resetNoData(owner);
    	owner.loadData();
    }
}
