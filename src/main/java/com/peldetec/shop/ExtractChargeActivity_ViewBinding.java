/*
 * Binds ExtractChargeActivity's two payment check boxes and its title into the activity's fields.
 * Clicks on both boxes and on the confirm button go to onViewClicked through debouncing listeners.
 * unbind clears the fields and detaches the three listeners, and it can run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtractChargeActivity_ViewBinding implements Unbinder {
  private ExtractChargeActivity target;

  /**
   * Views that were given listeners, kept so unbind can detach them; the confirm button has no
   * field on the activity.
   */
  private View cbAliView;

  private View cbWechatView;

  private View btSureView;

  @UiThread
  public ExtractChargeActivity_ViewBinding(ExtractChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractChargeActivity_ViewBinding(final ExtractChargeActivity target, View source) {
    this.target = target;

    View view;
    // Each check box is fetched once, cast into its field and then given a listener, so
    // onViewClicked receives the same view that the field holds.
    view = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'onViewClicked'");
    target.cbAli = Utils.castView(view, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    cbAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractChargeActivity target = this.target;
    // target is set to null on the first unbind, so this check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAli = null;
    target.cbWechat = null;
    target.tvTitle = null;

    // Detaching the listeners before dropping the views keeps them from holding the activity
    // afterwards.
    cbAliView.setOnClickListener(null);
    cbAliView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
