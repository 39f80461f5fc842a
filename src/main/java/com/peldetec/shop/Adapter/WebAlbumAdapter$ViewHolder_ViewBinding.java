/*
 * Binds the single ImageView field of a WebAlbumAdapter.ViewHolder by id, throwing with the field
 * name if it is missing or not an ImageView, and clears it in unbind.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebAlbumAdapter.ViewHolder target;

  public WebAlbumAdapter$ViewHolder_ViewBinding(WebAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebAlbumAdapter.ViewHolder target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
  }
}
