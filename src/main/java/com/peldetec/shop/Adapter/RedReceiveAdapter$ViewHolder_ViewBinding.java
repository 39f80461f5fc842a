/*
 * Wires the five row views of a RedReceiveAdapter.ViewHolder to their layout ids, and can later
 * null them out. ButterKnife.bind in the holder constructor finds this class by the holder's
 * binary name plus _ViewBinding, so it runs once for each holder created.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RedReceiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedReceiveAdapter.ViewHolder target;

  public RedReceiveAdapter$ViewHolder_ViewBinding(RedReceiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated row lacks the id or the
    // view there has another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumer = Utils.findRequiredViewAsType(source, R.id.tv_numer, "field 'tvNumer'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call fails at the check below
    // instead of running again.
    RedReceiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvSource = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvNumer = null;
  }
}
