/*
 * Connects PayResultShopActivity's annotated fields and click handler to views in its layout, and
 * undoes that link on unbind. The constructor looks up the five text views by id and routes clicks
 * on the back arrow and the finish button to onViewClicked. It keeps those two views so unbind can
 * detach their listeners. unbind may run only once: a second call throws because target is already
 * cleared.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayResultShopActivity_ViewBinding implements Unbinder {
  private PayResultShopActivity target;

  private View ivBackView;

  private View btFinishView;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  public PayResultShopActivity_ViewBinding(PayResultShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultShopActivity_ViewBinding(final PayResultShopActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_atoshi, "field 'tvAtoshi'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it forwards the view to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvAtoshi = null;
    target.tvPower = null;
    target.tvDiscount = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
