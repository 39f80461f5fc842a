/*
 * Connects ShareRedActivity to its layout. The constructor fills the title and name text fields
 * and routes taps on the back and share views to onViewClicked, and unbind undoes all of it.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareRedActivity_ViewBinding implements Unbinder {
  private ShareRedActivity target;

  private View viewIvBack;

  private View viewBtShare;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in its window.
   */
  public ShareRedActivity_ViewBinding(ShareRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareRedActivity_ViewBinding(final ShareRedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Throws if the layout has no view with this id; the view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
    viewBtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareRedActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtShare.setOnClickListener(null);
    viewBtShare = null;
  }
}
