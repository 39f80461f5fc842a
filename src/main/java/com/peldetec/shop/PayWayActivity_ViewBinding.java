/*
 * Binds PayWayActivity's views for ButterKnife. It finds the cb_ali and cb_wechat checkboxes and
 * the bt_creat button in a source view, and stores the checkboxes in the activity's fields. Clicks
 * on all three go to the activity's one onViewClicked. The clicked views are kept so that unbind
 * can remove their listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayWayActivity_ViewBinding implements Unbinder {
  private PayWayActivity target;

  private View view7f080093;

  private View view7f080097;

  private View view7f080087;

  public PayWayActivity_ViewBinding(PayWayActivity target) {
    // Searches the activity window's decor view, so the layout must already be set and must
    // contain every bound id.
    this(target, target.getWindow().getDecorView());
  }

  public PayWayActivity_ViewBinding(final PayWayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'onViewClicked'");
    target.cbAli = Utils.castView(view, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_creat gets only a click handler, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.bt_creat, "method 'onViewClicked'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAli = null;
    target.cbWechat = null;

    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}
