/*
 * Looks up the seven views of one submit-item row and stores them in the row holder's fields. It
 * clears them again on unbind, so the holder keeps no view references after release.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;

public class SubmitAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays non-null until the first unbind, and unbind checks this field to
   * tell whether the binding is already cleared.
   */
  private SubmitAdapterNew.ViewHolder target;

  /**
   * Each lookup is required and names its field in the error message. A row layout that lacks one
   * of these ids, or holds another view type at it, fails here when the holder is created rather
   * than later.
   */
  public SubmitAdapterNew$ViewHolder_ViewBinding(SubmitAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.npNumber = Utils.findRequiredViewAsType(source, R.id.num, "field 'npNumber'", Num.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitAdapterNew.ViewHolder target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvCommodityName = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvPrice = null;
    target.npNumber = null;
    target.tvAttr = null;
  }
}
