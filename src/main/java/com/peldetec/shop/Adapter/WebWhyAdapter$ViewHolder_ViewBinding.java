/*
 * Looks up the reason text, reason image and detail text views of a WebWhyAdapter.ViewHolder in
 * the row view and stores them in the holder; unbind sets all three back to null.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebWhyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebWhyAdapter.ViewHolder target;

  public WebWhyAdapter$ViewHolder_ViewBinding(WebWhyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the layout or the view has a different
    // class.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivReason = Utils.findRequiredViewAsType(source, R.id.iv_reason, "field 'ivReason'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    WebWhyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.ivReason = null;
    target.tvDetail = null;
  }
}
