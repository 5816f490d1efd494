/*
 * Applies a fetched relation result on the handler's thread. It always closes the loading dialog.
 * Only when info is "10" does it take the list, copy each entry's CNRT_NAME into the activity's
 * relations array and bind that array to the relation spinner.
 */
package com.lordavex.nature.activity;

import android.widget.ArrayAdapter;

import java.util.List;
import java.util.Map;

final class BusinessListUpdateTask implements Runnable {
	final BusinessFetchTask fetchTask;
	private final Map result;

	BusinessListUpdateTask(BusinessFetchTask fetchTask, Map result) {
		this.fetchTask = fetchTask;
		this.result = result;
	}

	@Override
	public final void run() {
		fetchTask.activity.loadingDialog.dismiss();
		if ("10".equals(this.result.get("info"))) {
			fetchTask.activity.customerList = ((List) this.result.get("list"));
			// The array is sized to the list, so relations[i] always matches customerList entry i.
			// An empty list gives an empty spinner, and any other info code leaves the spinner as
			// it was.
			fetchTask.activity.relations = new String[fetchTask.activity.customerList.size()];
			for(int i=0;i<fetchTask.activity.customerList.size();i++){
				fetchTask.activity.relations[i] = ((Map) fetchTask.activity.customerList.get(i)).get("CNRT_NAME").toString();
			}
			ArrayAdapter adapter = new ArrayAdapter(fetchTask.activity, R.layout.bba_bonc_scroll_list, R.id.scl_editText, fetchTask.activity.relations);
			fetchTask.activity.relationSpinner.setAdapter(adapter);
		}
	}
}
