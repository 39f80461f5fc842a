/*
 * Binds the name label, product image and express button of an
 * ExpressSelectAdapter.TraceViewHolder by resource id, and throws if any required view is absent
 * or has another type. unbind clears all three fields.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ExpressSelectAdapter$TraceViewHolder_ViewBinding implements Unbinder {
  private ExpressSelectAdapter.TraceViewHolder target;

  public ExpressSelectAdapter$TraceViewHolder_ViewBinding(ExpressSelectAdapter.TraceViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    // No click listener is set here. ExpressSelectAdapter attaches one to btnExpress each time a
    // row is bound.
    target.btnExpress = Utils.findRequiredViewAsType(source, R.id.btn_express, "field 'btnExpress'", Button.class);
  }

  @Override
  public void unbind() {
    ExpressSelectAdapter.TraceViewHolder target = this.target;
    // Clearing twice is an error, because a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivProduct = null;
    target.btnExpress = null;
  }
}
