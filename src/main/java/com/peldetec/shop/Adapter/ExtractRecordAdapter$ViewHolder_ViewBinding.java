/*
 * Binds the type, time and amount labels of an ExtractRecordAdapter.ViewHolder by resource id, and
 * throws if a required view is missing or has the wrong type. unbind releases all three.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ExtractRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtractRecordAdapter.ViewHolder target;

  public ExtractRecordAdapter$ViewHolder_ViewBinding(ExtractRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtractRecordAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTime = null;
    target.tvNumber = null;
  }
}
