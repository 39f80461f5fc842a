/*
 * Looks up the four views that WebAlbumDetailActivity marks with @BindView and stores them in its
 * fields; unbind sets those fields back to null. The one-argument constructor searches the
 * activity's window decor view.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebAlbumDetailActivity_ViewBinding implements Unbinder {
  private WebAlbumDetailActivity target;

  @UiThread
  public WebAlbumDetailActivity_ViewBinding(WebAlbumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAlbumDetailActivity_ViewBinding(WebAlbumDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the quoted field in the message.
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tvCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAlbumDetailActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvCnt = null;
  }
}
