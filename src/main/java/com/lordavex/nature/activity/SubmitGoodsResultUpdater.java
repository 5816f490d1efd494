/*
 * Handles the batch SMS reply for MyGoods on its handler, first closing the loading dialog and the
 * soft keyboard. Code 10 shows the success dialog. Code -1 trims the contact list to the failed
 * numbers and marks each one with an error. Code 1001 shows the server's reserve_info text, and 9
 * and the network-error text get their own toasts; anything else gets a generic toast.
 */
package com.lordavex.nature.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lordavex.zhl.common.ResultData;

import java.util.Map;

final class SubmitGoodsResultUpdater implements Runnable
{
  final SubmitGoodsTask task;
  private final Map map;
  
  SubmitGoodsResultUpdater(SubmitGoodsTask task, Map map)
  {
    this.task = task;
    this.map = map;
  }
  
  public final void run()
  {
    this.task.goods.loadingDialog.dismiss();
    ((InputMethodManager)this.task.goods.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.task.goods.parentLayout.getWindowToken(), 0);
    if (this.map.get("info").equals("10"))
    {
      MyGoods.showSendSuccessDialog(this.task.goods);
      return;
    }
    if (this.map.get("info").equals("-1"))
    {
      Toast.makeText(this.task.goods, "您有部分短信未发送成功", Toast.LENGTH_SHORT).show();
      String[] failedTels = (String[])this.map.get("failedTels");
      // mark each contact as failed or sent, depending on whether its number is in the failed list
      for (int i = this.task.goods.contactAdapter.getFriends().size() - 1; i >= 0; i--)
      {
        // Each contact's number is the first element of the first details array in its ResultData.
        String tel = ((String[])((ResultData)this.task.goods.contactAdapter.getFriends().get(i)).getDetails().get(0))[0];
        boolean failed = false;
        for (int j = 0; j < failedTels.length; j++)
        {
          if (tel.equals(failedTels[j]))
          {
            failed = true;
            this.task.goods.contactAdapter.markPhoneError(i);
            this.task.goods.contactAdapter.setItemHidden(false, i);
            break;
          }
        }
        if (!failed) {
          this.task.goods.contactAdapter.removeItem(i);
        }
      }
      return;
    }
    if (this.map.get("info").equals("1001"))
    {
      Toast.makeText(this.task.goods, this.map.get("reserve_info").toString(), Toast.LENGTH_SHORT).show();
      return;
    }
    if (this.map.get("info").equals("9"))
    {
      Toast.makeText(this.task.goods, "json解析错误", Toast.LENGTH_SHORT).show();
      return;
    }
    if (this.map.get("info").equals("网络连接错误"))
    {
      Toast.makeText(this.task.goods, "网络异常", Toast.LENGTH_SHORT).show();
      return;
    }
    Toast.makeText(this.task.goods, "未知错误", Toast.LENGTH_SHORT).show();
  }
}
