/*
 * Connects RealNamePayActivity's annotated fields and its click handler to views from the layout.
 * The constructor that takes a source view looks up each id, assigns the five view fields, and
 * attaches to five views a DebouncingOnClickListener that forwards to onViewClick. The clickable
 * views are also kept in this object's fields so unbind can detach their listeners and clear the
 * activity's view fields.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNamePayActivity_ViewBinding implements Unbinder {
  private RealNamePayActivity target;

  private View rlAliPayView;

  private View btnPayView;

  private View rlWechatPayView;

  private View ivBackView;

  private View tvAppConsumeView;

  /**
   * Searches the activity window's decor view, so every bound id must be in the activity's
   * content.
   */
  public RealNamePayActivity_ViewBinding(RealNamePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNamePayActivity_ViewBinding(final RealNamePayActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the error raised when the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAli'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechat'", ImageView.class);
    target.tvAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_atoshi, "field 'tvAtoshi'", TextView.class);
    // rl_alipay is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAliPay' and method 'onViewClick'");
    target.rlAliPay = Utils.castView(view, R.id.rl_alipay, "field 'rlAliPay'", RelativeLayout.class);
    rlAliPayView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "method 'onViewClick'");
    rlWechatPayView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_app_consume, "method 'onViewClick'");
    tvAppConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNamePayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbinding.
    target.tvTitle = null;
    target.ivAli = null;
    target.ivWechat = null;
    target.tvAtoshi = null;
    target.rlAliPay = null;

    // Removing the listeners drops the anonymous classes that still capture the activity.
    rlAliPayView.setOnClickListener(null);
    rlAliPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlWechatPayView.setOnClickListener(null);
    rlWechatPayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAppConsumeView.setOnClickListener(null);
    tvAppConsumeView = null;
  }
}
