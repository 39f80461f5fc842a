/*
 * Wires the views of RealNamePassportActivity's layout into its fields and routes clicks from nine
 * views to its onViewClick. The constructor must run after the layout is set, because every lookup
 * is required and throws if its id is missing. unbind undoes all of it. Each clickable view is
 * also kept in a field here so that unbind can detach its listener.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNamePassportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RealNamePassportActivity target;

  /**
   * Clickable views kept only so their listeners can be removed in unbind. The sample, next and
   * back views have no activity field and are referenced only here.
   */
  private View ivFrontView;

  private View ivHoldView;

  private View ivDelFrontView;

  private View ivDelHoldView;

  private View ivTakeFrontView;

  private View ivTakeHoldView;

  private View tvSampleView;

  private View btnNextView;

  private View ivBackView;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found by
   * its id.
   */
  public RealNamePassportActivity_ViewBinding(RealNamePassportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNamePassportActivity_ViewBinding(final RealNamePassportActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not the expected type, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    // Every listener forwards to the same onViewClick, which switches on the view id.
    // DebouncingOnClickListener ignores a repeat click that arrives before the first has been
    // handled, which helps keep a quick double tap on btn_next from calling checkInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hold, "field 'ivHold' and method 'onViewClick'");
    target.ivHold = Utils.castView(view, R.id.iv_hold, "field 'ivHold'", ImageView.class);
    ivHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etWechatId = Utils.findRequiredViewAsType(source, R.id.et_wechat_id, "field 'etWechatId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_front, "field 'ivDelFront' and method 'onViewClick'");
    target.ivDelFront = Utils.castView(view, R.id.iv_del_front, "field 'ivDelFront'", ImageView.class);
    ivDelFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_hold, "field 'ivDelHold' and method 'onViewClick'");
    target.ivDelHold = Utils.castView(view, R.id.iv_del_hold, "field 'ivDelHold'", ImageView.class);
    ivDelHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_front, "field 'ivTakeFront' and method 'onViewClick'");
    target.ivTakeFront = Utils.castView(view, R.id.iv_take_front, "field 'ivTakeFront'", ImageView.class);
    ivTakeFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_hold, "field 'ivTakeHold' and method 'onViewClick'");
    target.ivTakeHold = Utils.castView(view, R.id.iv_take_hold, "field 'ivTakeHold'", ImageView.class);
    ivTakeHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Watermark views are bound as fields only, with no click handler.
    target.ivWaterFront = Utils.findRequiredViewAsType(source, R.id.iv_front_water, "field 'ivWaterFront'", ImageView.class);
    target.ivWaterHold = Utils.findRequiredViewAsType(source, R.id.iv_hold_water, "field 'ivWaterHold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'onViewClick'");
    tvSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    btnNextView = view;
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
    RealNamePassportActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point into the released view hierarchy.
    target.tvTitle = null;
    target.ivFront = null;
    target.ivHold = null;
    target.etName = null;
    target.etId = null;
    target.etWechatId = null;
    target.ivDelFront = null;
    target.ivDelHold = null;
    target.ivTakeFront = null;
    target.ivTakeHold = null;
    target.ivWaterFront = null;
    target.ivWaterHold = null;

    // Each listener is removed before the view reference is dropped, because every listener holds
    // the activity as its target.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivHoldView.setOnClickListener(null);
    ivHoldView = null;
    ivDelFrontView.setOnClickListener(null);
    ivDelFrontView = null;
    ivDelHoldView.setOnClickListener(null);
    ivDelHoldView = null;
    ivTakeFrontView.setOnClickListener(null);
    ivTakeFrontView = null;
    ivTakeHoldView.setOnClickListener(null);
    ivTakeHoldView = null;
    tvSampleView.setOnClickListener(null);
    tvSampleView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
