/*
 * Connects a MultiHolder to the views of its inflated row. The constructor looks up seven views by
 * id, checks their types and stores them in the holder's fields. unbind later nulls those fields
 * and the held target. The holder's fields can be read only after the constructor has run, and
 * unbind may run only once.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

public class OrderCommodityAdapter$MultiHolder_ViewBinding implements Unbinder {
  private OrderCommodityAdapter.MultiHolder target;

  public OrderCommodityAdapter$MultiHolder_ViewBinding(OrderCommodityAdapter.MultiHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, and the quoted field
    // name appears in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCommodityAdapter.MultiHolder target = this.target;
    // The target is cleared before the views are, so a second unbind fails here and does not
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvReturnPower = null;
    target.tvReturnAtoshi = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvAttr = null;
  }
}
