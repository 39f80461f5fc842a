/*
 * Links RealNameActivity's view fields and its single onViewClick handler to views in the layout,
 * and releases them in unbind. The title and the three text entries are plain lookups, and the
 * three watermark images are lookups only. The three photo slots and their take and delete buttons
 * are stored in fields and also made clickable. The sample link, back arrow and next button are
 * clickable but have no field. Every click sends the tapped view to onViewClick, which must tell
 * the sources apart by id.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View ivFrontView;

  private View ivRearView;

  private View ivHoldView;

  private View ivTakeFrontView;

  private View ivTakeBackView;

  private View ivTakeHoldView;

  private View ivDelFrontView;

  private View ivDelBackView;

  private View ivDelHoldView;

  private View tvSampleView;

  private View ivBackView;

  private View btnNextView;

  /**
   * Uses the window's decor view as the search root, so this constructor must run after the
   * activity's content view is set; otherwise the required lookups fail.
   */
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and checks its type. The quoted text
    // only names the field in the error raised when the view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWechatId = Utils.findRequiredViewAsType(source, R.id.et_wechat_id, "field 'etWechatId'", EditText.class);
    // Views that are both fields and click sources are fetched once untyped and then cast into the
    // field. The same instance is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClick'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    // Each listener captures target; unbind removes every one of these listeners so that no click
    // reaches the activity after its fields are cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The rear photo id feeds the field named ivBack, so onViewClick receives id iv_rear for this
    // slot. iv_back belongs to the back arrow bound further down.
    view = Utils.findRequiredView(source, R.id.iv_rear, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_rear, "field 'ivBack'", ImageView.class);
    ivRearView = view;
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
    // The watermark overlays take no clicks, so unbind clears their fields but has no listener to
    // remove.
    target.ivWaterFront = Utils.findRequiredViewAsType(source, R.id.iv_front_water, "field 'ivWaterFront'", ImageView.class);
    target.ivWaterRear = Utils.findRequiredViewAsType(source, R.id.iv_rear_water, "field 'ivWaterRear'", ImageView.class);
    target.ivWaterHold = Utils.findRequiredViewAsType(source, R.id.iv_hold_water, "field 'ivWaterHold'", ImageView.class);
    // The take buttons, one per photo slot, follow the same pattern as the photo views and share
    // the same handler.
    view = Utils.findRequiredView(source, R.id.iv_take_front, "field 'ivTakeFront' and method 'onViewClick'");
    target.ivTakeFront = Utils.castView(view, R.id.iv_take_front, "field 'ivTakeFront'", ImageView.class);
    ivTakeFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_back, "field 'ivTakeBack' and method 'onViewClick'");
    target.ivTakeBack = Utils.castView(view, R.id.iv_take_back, "field 'ivTakeBack'", ImageView.class);
    ivTakeBackView = view;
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
    // The delete buttons for the three slots are also all routed to onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_del_front, "field 'ivDelFront' and method 'onViewClick'");
    target.ivDelFront = Utils.castView(view, R.id.iv_del_front, "field 'ivDelFront'", ImageView.class);
    ivDelFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_back, "field 'ivDelBack' and method 'onViewClick'");
    target.ivDelBack = Utils.castView(view, R.id.iv_del_back, "field 'ivDelBack'", ImageView.class);
    ivDelBackView = view;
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
    // The sample link has no field in the activity; only its listener is bound and later removed.
    view = Utils.findRequiredView(source, R.id.tv_sample, "method 'onViewClick'");
    tvSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Like the sample link, the back arrow and the next button exist here only as click sources.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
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
  }

  /**
   * Nulls the sixteen view fields first, then detaches and drops all twelve stored click views.
   */
  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // It is cleared before anything else, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    target.tvTitle = null;
    target.etId = null;
    target.etName = null;
    target.etWechatId = null;
    target.ivFront = null;
    target.ivBack = null;
    target.ivHold = null;
    target.ivWaterFront = null;
    target.ivWaterRear = null;
    target.ivWaterHold = null;
    target.ivTakeFront = null;
    target.ivTakeBack = null;
    target.ivTakeHold = null;
    target.ivDelFront = null;
    target.ivDelBack = null;
    target.ivDelHold = null;

    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivRearView.setOnClickListener(null);
    ivRearView = null;
    ivHoldView.setOnClickListener(null);
    ivHoldView = null;
    ivTakeFrontView.setOnClickListener(null);
    ivTakeFrontView = null;
    ivTakeBackView.setOnClickListener(null);
    ivTakeBackView = null;
    ivTakeHoldView.setOnClickListener(null);
    ivTakeHoldView = null;
    ivDelFrontView.setOnClickListener(null);
    ivDelFrontView = null;
    ivDelBackView.setOnClickListener(null);
    ivDelBackView = null;
    ivDelHoldView.setOnClickListener(null);
    ivDelHoldView = null;
    tvSampleView.setOnClickListener(null);
    tvSampleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
