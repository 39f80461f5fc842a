/*
 * Binds QrAddressActivity's ivAddress field and close icon. The constructor finds both under a
 * root view and forwards debounced close taps to onViewClicked. unbind clears the field and the
 * listener, and may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QrAddressActivity_ViewBinding implements Unbinder {
  private QrAddressActivity target;

  private View ivCloseView;

  public QrAddressActivity_ViewBinding(QrAddressActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QrAddressActivity_ViewBinding(final QrAddressActivity target, View source) {
    this.target = target;

    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QrAddressActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddress = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
