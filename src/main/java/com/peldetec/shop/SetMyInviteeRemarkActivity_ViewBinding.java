/*
 * Binds nine view fields of SetMyInviteeRemarkActivity by id and routes clicks on both the back
 * button and the save button to the single onViewClick method, which tells them apart by view id.
 * Each lookup throws if its view is missing or has the wrong type. unbind nulls every field,
 * detaches both click listeners and throws if called twice.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;
import studio.carbonylgroup.textfieldboxes.TextFieldBoxes;

public class SetMyInviteeRemarkActivity_ViewBinding implements Unbinder {
  private SetMyInviteeRemarkActivity target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view7f0902ce;

  /**
   * Holds the save button for the same reason.
   */
  private View view7f09010a;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public SetMyInviteeRemarkActivity_ViewBinding(SetMyInviteeRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetMyInviteeRemarkActivity_ViewBinding(final SetMyInviteeRemarkActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ExtendedEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ExtendedEditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", ExtendedEditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", ExtendedEditText.class);
    target.tfbMark = Utils.findRequiredViewAsType(source, R.id.tfb_mark, "field 'tfbMark'", TextFieldBoxes.class);
    target.tfbPhone = Utils.findRequiredViewAsType(source, R.id.tfb_phone, "field 'tfbPhone'", TextFieldBoxes.class);
    target.tfbDetail = Utils.findRequiredViewAsType(source, R.id.tfb_detail, "field 'tfbDetail'", TextFieldBoxes.class);
    target.tfbWechat = Utils.findRequiredViewAsType(source, R.id.tfb_wechat, "field 'tfbWechat'", TextFieldBoxes.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f0902ce = view;
    // Both buttons are wired to the same onViewClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view7f09010a = view;
    // Debouncing applies to save as well, so a rapid double tap does not run check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetMyInviteeRemarkActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRemark = null;
    target.etPhone = null;
    target.etWechat = null;
    target.etDetail = null;
    target.tfbMark = null;
    target.tfbPhone = null;
    target.tfbDetail = null;
    target.tfbWechat = null;

    // Clearing the listeners lets the activity be released even if a button view lives on.
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
