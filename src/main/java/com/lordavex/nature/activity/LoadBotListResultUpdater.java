/*
 * Fills the MyInfo pay-type spinner from the LoadBotListTask reply. On code 10 it keeps the raw
 * list in payTypeItems and builds the parallel payTypeNames array from each BOT_NAME. It then
 * wraps that array in an ArrayAdapter and picks an initial selection; other codes show toasts.
 * Index i of payTypeNames matches index i of payTypeItems, which BotSpinnerSelectedListener and
 * SaveInfoResultUpdater rely on when they look up BOT_ID by spinner position.
 */
package com.lordavex.nature.activity;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lordavex.nature.R;

import java.util.List;
import java.util.Map;

final class LoadBotListResultUpdater implements Runnable
{
  final LoadBotListTask task;
  private final Map map;
  
  LoadBotListResultUpdater(LoadBotListTask task, Map map)
  {
    this.task = task;
    this.map = map;
  }
  
  public final void run()
  {
    this.task.info.loadingDialog.dismiss();
    if ("10".equals(this.map.get("info").toString()))
    {
      this.task.info.payTypeItems = ((List)this.map.get("list"));
      this.task.info.payTypeNames = new String[this.task.info.payTypeItems.size()];
      int i = 0;
      while (i < this.task.info.payTypeItems.size())
      {
        this.task.info.payTypeNames[i] = ((Map)this.task.info.payTypeItems.get(i)).get("BOT_NAME").toString();
        i += 1;
      }
      this.task.info.payTypeAdapter = new ArrayAdapter(this.task.info, R.layout.bba_bonc_scroll_list, R.id.scl_editText, this.task.info.payTypeNames);
      this.task.info.payTypeSpinner.setAdapter(this.task.info.payTypeAdapter);
      String savedPayType = AppState.getInstance().getUserInfo().getTaobaoNo();
      // When status is 2, subStatus is 2 and the saved id is non-empty, the entry whose BOT_ID
      // matches the saved id is selected. Example: saved id "2" with items whose BOT_ID values are
      // 1, 2, 3 selects position 1; if nothing matches, position 0 is selected.
      if ((this.task.info.status == 2) && (this.task.info.subStatus == 2) && (!"".equals(savedPayType)))
      {
        // preselect the saved pay type, falling back to the first entry
        int selected = 0;
        for (i = 0; i < this.task.info.payTypeItems.size(); i++)
        {
          if (savedPayType.equals(((Map)this.task.info.payTypeItems.get(i)).get("BOT_ID").toString()))
          {
            selected = i;
            break;
          }
        }
        this.task.info.payTypeSpinner.setSelection(selected);
        return;
      }
      // No selection call is made for an empty list, since it has no position 0.
      if (this.task.info.payTypeNames.length != 0) {
        this.task.info.payTypeSpinner.setSelection(0);
      }
      return;
    }
    if ("9".equals(this.map.get("info").toString()))
    {
      Toast.makeText(this.task.info, "解析错误", Toast.LENGTH_SHORT).show();
      return;
    }
    if ("8".equals(this.map.get("info").toString()))
    {
      Toast.makeText(this.task.info, "没有数据", Toast.LENGTH_SHORT).show();
      return;
    }
    Toast.makeText(this.task.info, "网络错误", Toast.LENGTH_SHORT).show();
  }
}
