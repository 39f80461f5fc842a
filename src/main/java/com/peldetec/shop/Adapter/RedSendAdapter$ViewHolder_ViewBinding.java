/*
 * Wires the five text views of a RedSendAdapter.ViewHolder to their layout ids, and can later null
 * them out. ButterKnife.bind in the holder constructor finds this class by the holder's binary
 * name plus _ViewBinding.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RedSendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedSendAdapter.ViewHolder target;

  public RedSendAdapter$ViewHolder_ViewBinding(RedSendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks that id or the view there
    // is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumer = Utils.findRequiredViewAsType(source, R.id.tv_numer, "field 'tvNumer'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call fails at the check below
    // instead of running again.
    RedSendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvNumer = null;
  }
}
