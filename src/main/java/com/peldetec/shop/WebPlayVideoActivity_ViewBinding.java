/*
 * Connects WebPlayVideoActivity's player and share-icon fields to their views and sends share-icon
 * clicks to onViewClick. unbind clears the fields and removes the click listener.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

public class WebPlayVideoActivity_ViewBinding implements Unbinder {
  private WebPlayVideoActivity target;

  private View ivShareView;

  @UiThread
  public WebPlayVideoActivity_ViewBinding(WebPlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPlayVideoActivity_ViewBinding(final WebPlayVideoActivity target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.video, "field 'jzvdStd'", JzvdStd.class);
    View view;
    // The share view is looked up once; it fills the activity field and also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Kept here so unbind can remove the listener later.
    ivShareView = view;
    // The debouncing listener drops quick repeat taps, so a double tap opens the share dialog only
    // once.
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
    WebPlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.ivShare = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
