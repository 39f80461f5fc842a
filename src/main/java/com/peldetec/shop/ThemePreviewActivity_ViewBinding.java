/*
 * Binds ThemePreviewActivity's button, image and name views from the activity's view tree and
 * sends clicks on the use button and the back icon to its onViewClick; unbind reverses this.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThemePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind sees null and throws.
   */
  private ThemePreviewActivity target;

  /**
   * References held only so unbind can remove their click listeners.
   */
  private View btnUseView;
  private View ivBackView;

  @UiThread
  public ThemePreviewActivity_ViewBinding(ThemePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemePreviewActivity_ViewBinding(final ThemePreviewActivity target, View source) {
    this.target = target;

    View view;
    // The use button is both a field and a click source, so it is looked up once and cast
    // separately; a missing id or a wrong type throws with the given description.
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btn' and method 'onViewClick'");
    target.btn = Utils.castView(view, R.id.btn_use, "field 'btn'", Button.class);
    btnUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The back icon has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn = null;
    target.ivBg = null;
    target.tvName = null;

    // Listeners are set to null so the views no longer hold the anonymous listeners, which refer
    // to the activity.
    btnUseView.setOnClickListener(null);
    btnUseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
