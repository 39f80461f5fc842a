/*
 * Connects RealNameSucceedActivity's title and TickView fields and its two click targets to the
 * layout. The constructor that takes a source view assigns both fields. It puts a debouncing
 * listener on btn_ok and one on iv_back, each forwarding to onViewClick, where both lead to the
 * same event-posting exit. unbind clears the fields and removes both listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chengang.library.TickView;

public class RealNameSucceedActivity_ViewBinding implements Unbinder {
  private RealNameSucceedActivity target;

  private View btnOkView;

  private View ivBackView;

  /**
   * Searches the window's decor view, so all three ids must be in the activity's content.
   */
  public RealNameSucceedActivity_ViewBinding(RealNameSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameSucceedActivity_ViewBinding(final RealNameSucceedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tickView = Utils.findRequiredViewAsType(source, R.id.tick_view_accent, "field 'tickView'", TickView.class);
    // btn_ok is not a field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    RealNameSucceedActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tickView = null;

    // Removing both listeners drops the anonymous classes that capture the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
