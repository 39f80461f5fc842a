/*
 * Finds the seven views of a cart submit row in the inflated item view, assigns them to the
 * holder, and nulls those fields again on unbind.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;

public class SubmitFromCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on that state to detect a
   * repeated call.
   */
  private SubmitFromCartAdapter.ViewHolder target;

  /**
   * Every view is required. If the item layout lacks one of these ids, or has a different view
   * type at it, construction throws with the field name in the message.
   */
  public SubmitFromCartAdapter$ViewHolder_ViewBinding(SubmitFromCartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.npNumber = Utils.findRequiredViewAsType(source, R.id.num, "field 'npNumber'", Num.class);
  }

  @Override
  public void unbind() {
    SubmitFromCartAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than doing nothing, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, which is what lets the check above catch any later call.
    this.target = null;

    target.ivCover = null;
    target.tvCommodityName = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvPrice = null;
    target.tvAttr = null;
    target.npNumber = null;
  }
}
