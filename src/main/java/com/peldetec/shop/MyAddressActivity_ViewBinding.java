/*
 * Binds MyAddressActivity's title, RecyclerView and empty-state text by id, and sends clicks on
 * the back and add buttons to onViewClicked through debouncing listeners. unbind clears these
 * fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View ivBackView;

  private View btAddView;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType fails at bind time if the id is absent or the view has the wrong
    // type, instead of leaving a null field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'onViewClicked'");
    // The button view is kept only so unbind can detach its listener later; the back and add
    // buttons have no fields on the activity.
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.tvNone = null;

    // Detaching the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
  }
}
