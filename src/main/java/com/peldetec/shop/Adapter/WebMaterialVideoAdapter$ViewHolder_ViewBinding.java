/*
 * Connects a WebMaterialVideoAdapter.ViewHolder to its row view: the constructor looks up the
 * cover image and title by id and stores them in the holder, and unbind clears them.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebMaterialVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebMaterialVideoAdapter.ViewHolder target;

  public WebMaterialVideoAdapter$ViewHolder_ViewBinding(WebMaterialVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WebMaterialVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind call fails the check above instead of
    // clearing twice.
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
