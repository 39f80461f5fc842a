/*
 * Connects RedPacketActivity's annotated fields to views in its layout and forwards clicks on
 * tv_right, tv_change, iv_back and ll_type to onViewClicked, which switches on the view id. The
 * constructor does all the lookups, and unbind clears the fields and listeners so the views stop
 * referring to the activity.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it and uses it to detect a second call.
   */
  private RedPacketActivity target;

  /**
   * Each of the four view fields keeps a view whose click listener was set, so unbind can remove
   * it.
   */
  private View view7f0906aa;

  private View view7f0905f1;

  private View view7f0902ce;

  private View view7f0903c2;

  /**
   * Searches the window's decor view, so every bound id must exist somewhere in the activity's
   * content.
   */
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_right is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0906aa = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view7f0905f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The tv_reward id is bound to the tvBalance field, and the balance id to tvBalanceLabel.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvBalance'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.btCreat = Utils.findRequiredViewAsType(source, R.id.bt_creat, "field 'btCreat'", Button.class);
    target.redTyep = Utils.findRequiredViewAsType(source, R.id.redTyep, "field 'redTyep'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvBalanceLabel = Utils.findRequiredViewAsType(source, R.id.balance, "field 'tvBalanceLabel'", TextView.class);
    // iv_back and ll_type have no fields; they are found only to attach click listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvType = null;
    target.etMoney = null;
    target.hint = null;
    target.tvChange = null;
    target.etNumber = null;
    target.etName = null;
    target.tvBalance = null;
    target.tvType2 = null;
    target.tvSum = null;
    target.tvType3 = null;
    target.btCreat = null;
    target.redTyep = null;
    target.tvWarning = null;
    target.tvBalanceLabel = null;

    // Removing the listeners drops the inner classes that hold target, so the views no longer
    // reach the activity.
    view7f0906aa.setOnClickListener(null);
    view7f0906aa = null;
    view7f0905f1.setOnClickListener(null);
    view7f0905f1 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
  }
}
