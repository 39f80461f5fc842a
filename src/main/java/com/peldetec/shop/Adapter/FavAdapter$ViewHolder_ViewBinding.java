/*
 * Fills the six view fields of a FavAdapter.ViewHolder from one item view and later clears them.
 * The constructor looks up each field by resource ID within source and casts it to the field's
 * type. unbind nulls the same fields and may run only once per binding.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

public class FavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavAdapter.ViewHolder target;

  public FavAdapter$ViewHolder_ViewBinding(FavAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws, quoting this field description, when the ID is missing from source or the
    // view there has another type.
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    FavAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvPrice = null;
  }
}
