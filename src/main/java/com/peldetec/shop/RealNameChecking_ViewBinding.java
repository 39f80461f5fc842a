/*
 * Binds RealNameChecking's title field and routes back-arrow clicks to its no-argument
 * onViewClicked. It keeps the arrow view so unbind can detach its listener; unbind clears both and
 * throws if called a second time.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameChecking_ViewBinding implements Unbinder {
  private RealNameChecking target;

  private View ivBackView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  public RealNameChecking_ViewBinding(RealNameChecking target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameChecking_ViewBinding(final RealNameChecking target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the click's view argument is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RealNameChecking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
