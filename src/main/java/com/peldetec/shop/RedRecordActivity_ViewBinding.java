/*
 * Binds RedRecordActivity's title, list and empty-state views by id. It routes clicks on the back
 * arrow and both radio buttons to onViewClicked, which switches on the view's id. The three
 * clickable views are kept privately so unbind can remove their listeners after clearing the
 * activity's fields; a second unbind throws.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedRecordActivity_ViewBinding implements Unbinder {
  private RedRecordActivity target;

  private View viewIvBack;

  private View viewRbReceive;

  private View viewRbSend;

  /**
   * Uses the decor view as the lookup root, so the content view must already be in place.
   */
  public RedRecordActivity_ViewBinding(RedRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedRecordActivity_ViewBinding(final RedRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons get only click listeners here; their checked state is not touched.
    view = Utils.findRequiredView(source, R.id.rb_receive, "method 'onViewClicked'");
    viewRbReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_send, "method 'onViewClicked'");
    viewRbSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedRecordActivity target = this.target;
    // A null target means unbind already ran, so the call is rejected before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.tvNone = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRbReceive.setOnClickListener(null);
    viewRbReceive = null;
    viewRbSend.setOnClickListener(null);
    viewRbSend = null;
  }
}
