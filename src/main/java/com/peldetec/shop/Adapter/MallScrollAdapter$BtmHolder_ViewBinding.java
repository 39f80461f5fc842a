/*
 * Connects the BtmHolder of MallScrollAdapter to its item view: the constructor looks up the price
 * TextView by id and stores it in the holder, and unbind clears that reference again.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class MallScrollAdapter$BtmHolder_ViewBinding implements Unbinder {
  private MallScrollAdapter.BtmHolder target;

  public MallScrollAdapter$BtmHolder_ViewBinding(MallScrollAdapter.BtmHolder target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MallScrollAdapter.BtmHolder target = this.target;
    // A second call to unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
  }
}
