/*
 * Fills the cart row view holder's fields from the inflated item_cart layout, using each field's
 * own view type, including XCRoundRectImageView and the Num stepper. ButterKnife.bind in
 * CartAdapter.ViewHolder creates this object. unbind nulls the same fields and may run only once
 * per instance.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private CartAdapter.ViewHolder target;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class; the
    // quoted name identifies the field in that error.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", Num.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvPrice = null;
    target.num = null;
    target.tvAttr = null;
  }
}
