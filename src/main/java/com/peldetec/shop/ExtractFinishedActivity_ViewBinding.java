/*
 * Routes taps on ExtractFinishedActivity's bt_sure view to its no-argument onViewClicked through a
 * debouncing listener, and keeps the view so unbind can remove the listener. unbind may run only
 * once and throws IllegalStateException when the bindings are already cleared.
 */
package com.peldetec.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtractFinishedActivity_ViewBinding implements Unbinder {
  private ExtractFinishedActivity target;

  private View view2131296469;

  public ExtractFinishedActivity_ViewBinding(ExtractFinishedActivity target) {
    // The decor view is the search root, so bt_sure must be in the content already set.
    this(target, target.getWindow().getDecorView());
  }

  public ExtractFinishedActivity_ViewBinding(final ExtractFinishedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExtractFinishedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
