/*
 * Background job: sends the batch SMS parameters through PersonApi.sendBatchSMS and posts the
 * reply to MyGoods' handler, where SubmitGoodsResultUpdater updates the contact list.
 */
package com.lordavex.nature.activity;

import com.lordavex.nature.api.PersonApi;

import java.util.Map;

final class SubmitGoodsTask implements Runnable
{
  final MyGoods goods;
  private final Map map;
  
  SubmitGoodsTask(MyGoods goods, Map map)
  {
    this.goods = goods;
    this.map = map;
  }
  
  public final void run()
  {
    Map map = PersonApi.getInstance().sendBatchSMS(this.map);
    this.goods.handler.post(new SubmitGoodsResultUpdater(this, map));
  }
}
