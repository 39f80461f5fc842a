/*
 * Binds RemarkSelectActivity's title and list views by id and sends back-arrow clicks to its
 * no-argument onViewClicked. unbind clears those fields, detaches the arrow's listener and throws
 * if the binding was already released.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemarkSelectActivity_ViewBinding implements Unbinder {
  private RemarkSelectActivity target;

  private View ivBackView;

  /**
   * Looks views up under the window's decor view, so the content view must be set first.
   */
  public RemarkSelectActivity_ViewBinding(RemarkSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkSelectActivity_ViewBinding(final RemarkSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemarkSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
