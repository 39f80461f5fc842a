/*
 * Binds MyInfoActivity's annotated fields to views from its layout and routes four views' clicks
 * to onViewClicked through debouncing listeners, so rapid repeat taps are dropped. unbind reverses
 * this. It clears the fields and detaches the listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.SettingBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The four View fields keep the clicked views so unbind can remove their listeners later.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View viewSbMyReceiverAddress;

  private View viewRlHeadImage;

  private View viewIvBack;

  private View viewBtExit;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.sbNickname = Utils.findRequiredViewAsType(source, R.id.sb_nickname, "field 'sbNickname'", SettingBar.class);
    target.sbPhone = Utils.findRequiredViewAsType(source, R.id.sb_phone, "field 'sbPhone'", SettingBar.class);
    target.sbRealName = Utils.findRequiredViewAsType(source, R.id.sb_real_name, "field 'sbRealName'", SettingBar.class);
    target.sbTheme = Utils.findRequiredViewAsType(source, R.id.sb_theme, "field 'sbTheme'", SettingBar.class);
    target.sbAccount = Utils.findRequiredViewAsType(source, R.id.sb_account, "field 'sbAccount'", SettingBar.class);
    target.sbVersion = Utils.findRequiredViewAsType(source, R.id.sb_version, "field 'sbVersion'", SettingBar.class);
    // This view serves both as a field and as a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.sb_my_receiver_address, "field 'sbMyReceiverAddress' and method 'onViewClicked'");
    target.sbMyReceiverAddress = Utils.castView(view, R.id.sb_my_receiver_address, "field 'sbMyReceiverAddress'", SettingBar.class);
    viewSbMyReceiverAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_image, "method 'onViewClicked'");
    viewRlHeadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onViewClicked'");
    viewBtExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.sbNickname = null;
    target.sbPhone = null;
    target.sbRealName = null;
    target.sbTheme = null;
    target.sbAccount = null;
    target.sbVersion = null;
    target.sbMyReceiverAddress = null;

    viewSbMyReceiverAddress.setOnClickListener(null);
    viewSbMyReceiverAddress = null;
    viewRlHeadImage.setOnClickListener(null);
    viewRlHeadImage = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtExit.setOnClickListener(null);
    viewBtExit = null;
  }
}
