/*
 * Connects VowPayActivity's seven views to its fields and routes taps on the back icon and pay
 * button to onViewClicked through debouncing listeners. Each lookup requires the id to exist with
 * the expected type, or the constructor throws. The constructor must run before unbind, which
 * clears the fields and detaches both listeners. A second unbind throws.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VowPayActivity_ViewBinding implements Unbinder {
  private VowPayActivity target;

  private View view7f0902ce;

  private View view7f0900d0;

  public VowPayActivity_ViewBinding(VowPayActivity target) {
    // Roots the lookups at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VowPayActivity_ViewBinding(final VowPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    // The back and pay views have no fields. They are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onViewClicked'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VowPayActivity target = this.target;
    // A null target means unbind has already run, so it fails instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvSign = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.tvPower = null;
    target.rvPay = null;

    // Detaching the listeners stops views that outlive the binding from calling onViewClicked on
    // the released activity.
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
