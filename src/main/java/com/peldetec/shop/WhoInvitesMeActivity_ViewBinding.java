/*
 * Fills WhoInvitesMeActivity's seven view fields from a source view and sends clicks on the back
 * and save views to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners once and throws on a second call.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WhoInvitesMeActivity_ViewBinding implements Unbinder {
  private WhoInvitesMeActivity target;

  /**
   * The back and save views have no fields in the activity, so they are held only so unbind can
   * detach their listeners.
   */
  private View viewIvBack;

  private View viewBtnSave;

  public WhoInvitesMeActivity_ViewBinding(WhoInvitesMeActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WhoInvitesMeActivity_ViewBinding(final WhoInvitesMeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and the text names the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhoInvitesMeActivity target = this.target;
    // Once target is null, the bindings are gone and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvName = null;
    target.tvWechat = null;
    target.tvPhone = null;
    target.etRemark = null;

    // Detaching the listeners drops the views' references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
