/*
 * Binds InputPayPsdActivity's title, label and hint TextViews from a view tree and sends
 * back-button clicks to its onViewClick. unbind reverses this and may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InputPayPsdActivity_ViewBinding implements Unbinder {
  private InputPayPsdActivity target;

  private View view2131296974;

  public InputPayPsdActivity_ViewBinding(InputPayPsdActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the ids must exist
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InputPayPsdActivity_ViewBinding(final InputPayPsdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view2131296974 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so finish is
    // not triggered several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPayPsdActivity target = this.target;
    // target is nulled below, so a second unbind call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lb = null;
    target.tvHint = null;

    // Detaching the listener drops the back view's reference to the activity.
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
