/*
 * Binds MallSettingActivity's title field and routes clicks on rl_myaddress and iv_back to its
 * onClick. Both views are kept so unbind can remove their listeners and clear the references.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MallSettingActivity_ViewBinding implements Unbinder {
  private MallSettingActivity target;

  private View rlMyaddressView;

  private View ivBackView;

  public MallSettingActivity_ViewBinding(MallSettingActivity target) {
    // Looks views up from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MallSettingActivity_ViewBinding(final MallSettingActivity target, View source) {
    this.target = target;

    // Throws if tv_title is missing from the layout or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_myaddress, "method 'onClick'");
    rlMyaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallSettingActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listeners drops their references to the activity so it can be released.
    rlMyaddressView.setOnClickListener(null);
    rlMyaddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
