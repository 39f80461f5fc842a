/*
 * Connects a SingleHolder to the views of its inflated row. The constructor looks up nine views by
 * id, including the time and express-company views, checks their types and stores them in the
 * holder's fields. unbind nulls those fields and the held target. The constructor must run before
 * the fields are read, and unbind may run only once.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

public class OrderCommodityAdapter$SingleHolder_ViewBinding implements Unbinder {
  private OrderCommodityAdapter.SingleHolder target;

  public OrderCommodityAdapter$SingleHolder_ViewBinding(OrderCommodityAdapter.SingleHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another type, and the quoted
    // field name is used in that error.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The field tvExpress is filled from the id tv_express_company, so the single-row layout must
    // carry that id.
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpress'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCommodityAdapter.SingleHolder target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvPrice = null;
    target.tvExpress = null;
    target.tvAttr = null;
  }
}
