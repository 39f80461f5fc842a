/*
 * Binds WebsiteGalleryActivity's pager RecyclerView and sends taps on the iv_share view to its
 * onViewClick. The activity has no field for the share view, so this class keeps it itself, so
 * that unbind can remove the listener.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebsiteGalleryActivity_ViewBinding implements Unbinder {
  private WebsiteGalleryActivity target;

  private View ivShareView;

  @UiThread
  public WebsiteGalleryActivity_ViewBinding(WebsiteGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebsiteGalleryActivity_ViewBinding(final WebsiteGalleryActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    // Repeat taps are debounced, so one tap opens the share dialog once.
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
    WebsiteGalleryActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
