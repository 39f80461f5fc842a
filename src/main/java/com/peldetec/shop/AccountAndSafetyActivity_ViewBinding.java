/*
 * Connects AccountAndSafetyActivity to its layout. It looks up each annotated view by id, stores
 * it in the matching activity field, and attaches click listeners to the pay-password row and the
 * back button that forward to onViewClick. unbind reverses all of this and may be called only
 * once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.SettingBar;

public class AccountAndSafetyActivity_ViewBinding implements Unbinder {
  private AccountAndSafetyActivity target;

  private View rlPayPsdView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AccountAndSafetyActivity_ViewBinding(AccountAndSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSafetyActivity_ViewBinding(final AccountAndSafetyActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hide = Utils.findRequiredViewAsType(source, R.id.sw_hide, "field 'hide'", Switch.class);
    target.hideName = Utils.findRequiredViewAsType(source, R.id.sw_hide_name, "field 'hideName'", Switch.class);
    target.hidePhone = Utils.findRequiredViewAsType(source, R.id.sw_hide_phone, "field 'hidePhone'", Switch.class);
    target.hideWechat = Utils.findRequiredViewAsType(source, R.id.sw_hide_wechat, "field 'hideWechat'", Switch.class);
    target.hideAll = Utils.findRequiredViewAsType(source, R.id.sw_hide_all, "field 'hideAll'", Switch.class);
    target.groupHides = Utils.findRequiredViewAsType(source, R.id.group_hides, "field 'groupHides'", Group.class);
    target.sbBindWechat = Utils.findRequiredViewAsType(source, R.id.sb_bind_wechat, "field 'sbBindWechat'", SettingBar.class);
    target.sbAccount = Utils.findRequiredViewAsType(source, R.id.sb_account, "field 'sbAccount'", SettingBar.class);
    target.sbChangePsd = Utils.findRequiredViewAsType(source, R.id.sb_change_psd, "field 'sbChangePsd'", SettingBar.class);
    // The view is kept in a field so unbind can remove its listener. DebouncingOnClickListener
    // drops rapid repeat clicks before they reach onViewClick.
    view = Utils.findRequiredView(source, R.id.rl_pay_psd, "method 'onViewClick'");
    rlPayPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSafetyActivity target = this.target;
    // The first call nulls target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.hide = null;
    target.hideName = null;
    target.hidePhone = null;
    target.hideWechat = null;
    target.hideAll = null;
    target.groupHides = null;
    target.sbBindWechat = null;
    target.sbAccount = null;
    target.sbChangePsd = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    rlPayPsdView.setOnClickListener(null);
    rlPayPsdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
