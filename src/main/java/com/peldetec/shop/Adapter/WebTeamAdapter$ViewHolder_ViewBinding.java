/*
 * Binds the cover ImageView and content TextView of a WebTeamAdapter.ViewHolder by id from the row
 * view, and releases both references in unbind.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebTeamAdapter.ViewHolder target;

  public WebTeamAdapter$ViewHolder_ViewBinding(WebTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    WebTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target set to null first, a repeated unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.ivCover = null;
    target.tvContent = null;
  }
}
