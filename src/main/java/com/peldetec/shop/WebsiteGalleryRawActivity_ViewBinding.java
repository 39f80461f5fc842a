/*
 * Binds WebsiteGalleryRawActivity's pager RecyclerView and sends debounced taps on iv_share to its
 * onViewClick. The share view is kept only in this class, so that unbind can remove the click
 * listener.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebsiteGalleryRawActivity_ViewBinding implements Unbinder {
  private WebsiteGalleryRawActivity target;

  private View ivShareView;

  @UiThread
  public WebsiteGalleryRawActivity_ViewBinding(WebsiteGalleryRawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebsiteGalleryRawActivity_ViewBinding(final WebsiteGalleryRawActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The description names only the method, since no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsiteGalleryRawActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    ivShareView.setOnClickListener(null);
    // Clearing the listener and the stored view drops the last references to the activity held by
    // this binding.
    ivShareView = null;
  }
}
