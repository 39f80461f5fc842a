/*
 * Fills a WebPostAdapter.ViewHolder's post name and description TextViews from the row view in the
 * constructor, and empties both fields in unbind.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebPostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebPostAdapter.ViewHolder target;

  public WebPostAdapter$ViewHolder_ViewBinding(WebPostAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted field name
    // appears in its message.
    target.tvPostName = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
    target.tvPostDescribe = Utils.findRequiredViewAsType(source, R.id.tv_post_describe, "field 'tvPostDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    WebPostAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostName = null;
    target.tvPostDescribe = null;
  }
}
