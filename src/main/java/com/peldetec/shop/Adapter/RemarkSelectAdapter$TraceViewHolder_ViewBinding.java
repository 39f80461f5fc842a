/*
 * Binds the eight view fields of RemarkSelectAdapter.TraceViewHolder to views found by id in a row
 * view, and nulls them again on unbind. Each lookup casts to the field's declared type. unbind may
 * be called only once.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;

public class RemarkSelectAdapter$TraceViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. unbind sets it to null, which marks the bindings as cleared.
   */
  private RemarkSelectAdapter.TraceViewHolder target;

  public RemarkSelectAdapter$TraceViewHolder_ViewBinding(RemarkSelectAdapter.TraceViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or mismatched view type throws an exception naming the field, so
    // item_remark_select must provide all eight.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The layout ids tv_return_atoshi and tv_return_power feed the fields tvAtoshi and tvPower.
    // Any change must keep the ids and the field names paired this way.
    target.tvAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvAtoshi'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvPower'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.btnRemark = Utils.findRequiredViewAsType(source, R.id.btn_remark, "field 'btnRemark'", Button.class);
  }

  @Override
  public void unbind() {
    RemarkSelectAdapter.TraceViewHolder target = this.target;
    // A second call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvAtoshi = null;
    target.tvPower = null;
    target.tvAttr = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.btnRemark = null;
  }
}
