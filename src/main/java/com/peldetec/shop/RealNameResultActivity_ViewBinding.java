/*
 * Connects RealNameResultActivity's four view fields and its back-arrow click to the layout. The
 * constructor that takes a source view assigns the fields and puts a debouncing click listener on
 * iv_back that forwards to onViewClick. unbind clears the fields and that listener.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.SettingBar;

public class RealNameResultActivity_ViewBinding implements Unbinder {
  private RealNameResultActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public RealNameResultActivity_ViewBinding(RealNameResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameResultActivity_ViewBinding(final RealNameResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sbName = Utils.findRequiredViewAsType(source, R.id.sb_name, "field 'sbName'", SettingBar.class);
    target.sbType = Utils.findRequiredViewAsType(source, R.id.sb_type, "field 'sbType'", SettingBar.class);
    target.sbNo = Utils.findRequiredViewAsType(source, R.id.sb_no, "field 'sbNo'", SettingBar.class);
    // Only the back arrow gets a listener; the SettingBar rows are display-only fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameResultActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sbName = null;
    target.sbType = null;
    target.sbNo = null;

    // Removing the listener drops the anonymous class that still references the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
