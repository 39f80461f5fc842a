/*
 * Attaches the image view and text view of a CommodityDetailAdapter row to its holder. Each is
 * looked up by id and cast, failing if the layout lacks it. unbind detaches both again, so the
 * holder no longer holds the row's views.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class CommodityDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityDetailAdapter.ViewHolder target;

  public CommodityDetailAdapter$ViewHolder_ViewBinding(CommodityDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_commodity_detail = Utils.findRequiredViewAsType(source, R.id.iv_commodity_detail, "field 'iv_commodity_detail'", ImageView.class);
    target.tvCommodityDetail = Utils.findRequiredViewAsType(source, R.id.tv_commodity_detail, "field 'tvCommodityDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityDetailAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_commodity_detail = null;
    target.tvCommodityDetail = null;
  }
}
