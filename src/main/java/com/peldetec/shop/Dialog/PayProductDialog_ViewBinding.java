/*
 * Connects a PayProductDialog to its layout. The constructor looks up each required view by id and
 * stores it in the dialog's fields. Clicks on the rl_atoshi_pay, rl_alipay and rl_wxpay rows, the
 * pay button and the close icon all go to the dialog's one onClick(View), which tells them apart
 * by the view it is given. Those five clickable views are also kept here so that unbind() can
 * detach their listeners. unbind() may run only once, and afterwards the dialog's view fields are
 * null.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class PayProductDialog_ViewBinding implements Unbinder {
  private PayProductDialog target;

  /**
   * Views with click listeners are kept here because unbind() nulls the dialog's own mrlAtoshiPay
   * before it removes listeners, and it still needs a reference to that row.
   */
  private View rlAtoshiPayView;

  private View rlAlipayView;

  private View rlWxpayView;

  private View btnPayView;

  private View ivCloseView;

  /**
   * Passes the dialog itself as the view root, so every id is searched among the dialog's own
   * descendants.
   */
  public PayProductDialog_ViewBinding(PayProductDialog target) {
    this(target, target);
  }

  public PayProductDialog_ViewBinding(final PayProductDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails at bind time.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_atoshi, "field 'tvAtoshi'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    // rl_atoshi_pay is both a field and a click target, so it is looked up once as a plain View
    // and then cast. The uncast reference is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.rl_atoshi_pay, "field 'mrlAtoshiPay' and method 'onClick'");
    target.mrlAtoshiPay = Utils.castView(view, R.id.rl_atoshi_pay, "field 'mrlAtoshiPay'", RelativeLayout.class);
    rlAtoshiPayView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap on a pay option
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gpOriginalPrice = Utils.findRequiredViewAsType(source, R.id.group_original_price, "field 'gpOriginalPrice'", Group.class);
    target.lbDiscount = Utils.findRequiredViewAsType(source, R.id.lb_discount, "field 'lbDiscount'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvAtoshiBalance = Utils.findRequiredViewAsType(source, R.id.tv_atoshi_balance, "field 'tvAtoshiBalance'", TextView.class);
    target.rvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'rvPayWay'", RecyclerView.class);
    target.lbAtoshi = Utils.findRequiredViewAsType(source, R.id.lb_atoshi, "field 'lbAtoshi'", TextView.class);
    // The rl_alipay, rl_wxpay, pay and close views only take clicks. They get no dialog field,
    // just a listener and a reference in this class.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "method 'onClick'");
    rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayProductDialog target = this.target;
    // A second unbind() throws here because the first call nulled target. Clearing this.target
    // before the fields keeps that guard in place even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvAtoshi = null;
    target.tvPower = null;
    target.mrlAtoshiPay = null;
    target.gpOriginalPrice = null;
    target.lbDiscount = null;
    target.tvOriginalPrice = null;
    target.tvAtoshiBalance = null;
    target.rvPayWay = null;
    target.lbAtoshi = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the dialog. After that the view reference is dropped.
    rlAtoshiPayView.setOnClickListener(null);
    rlAtoshiPayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWxpayView.setOnClickListener(null);
    rlWxpayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
