/*
 * Fills the nine view fields of a VowAdapter.ViewHolder from its item view by id, and nulls them
 * all in unbind. Each lookup throws if the id is missing or, for typed lookups, if the view is not
 * of the stated class. The error message names the field.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class VowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VowAdapter.ViewHolder target;

  public VowAdapter$ViewHolder_ViewBinding(VowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvHash = Utils.findRequiredViewAsType(source, R.id.tv_hash, "field 'tvHash'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
    // The line view is looked up without a type check because the holder declares it as a plain
    // View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The bg view must be a ConstraintLayout in the inflated row, or binding throws.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    VowAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvHash = null;
    target.tvHeight = null;
    target.tvQuery = null;
    target.line = null;
    target.bg = null;
  }
}
