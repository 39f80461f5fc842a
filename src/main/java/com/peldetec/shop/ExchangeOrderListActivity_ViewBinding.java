/*
 * Fills ExchangeOrderListActivity's five view fields from a root view and connects the iv_back
 * click to its onViewClicked() handler. unbind nulls those fields and removes the listener. unbind
 * may be called only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExchangeOrderListActivity_ViewBinding implements Unbinder {
  private ExchangeOrderListActivity target;

  /**
   * Kept only so unbind can detach its click listener, because iv_back has no activity field.
   */
  private View ivBackView;

  public ExchangeOrderListActivity_ViewBinding(ExchangeOrderListActivity target) {
    // The window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeOrderListActivity_ViewBinding(final ExchangeOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeOrderListActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbTitle = null;
    target.recycler = null;
    target.refresh = null;
    target.tvNone = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
