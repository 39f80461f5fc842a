/*
 * Fills the two ImageView fields of a WebApplyAdapter.ViewHolder by id, failing with the field
 * name if a view is missing or of another type, and nulls both in unbind.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebApplyAdapter.ViewHolder target;

  public WebApplyAdapter$ViewHolder_ViewBinding(WebApplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebApplyAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
  }
}
