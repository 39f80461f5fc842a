/*
 * Connects BaseOrderDetailActivity's annotated view fields to the views of a layout and later
 * releases them. The one-argument constructor binds against the activity window's decor view, the
 * two-argument one against any given root. Each field is found by id and cast to its declared
 * type, and a missing view or wrong type fails at bind time with the field's name in the message.
 * unbind clears the target reference and every bound field, so a second unbind throws.
 */
package com.peldetec.shop.Base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class BaseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BaseOrderDetailActivity target;

  @UiThread
  public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target) {
    // Using the decor view as the root lets lookups find views anywhere in the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error text, so a layout lacking R.id.tv_name reports
    // field 'tvName' instead of failing later with a null view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvOrderId'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tvCnt'", TextView.class);
    // viewHeader is declared as a plain View, so it is looked up without a type check.
    target.viewHeader = Utils.findRequiredView(source, R.id.fl_header, "field 'viewHeader'");
    // Group fields are ConstraintLayout groups, found by id like the other views and cast to
    // Group.
    target.grpDeliverTime = Utils.findRequiredViewAsType(source, R.id.grp_deliver_time, "field 'grpDeliverTime'", Group.class);
    target.grpDealTime = Utils.findRequiredViewAsType(source, R.id.grp_deal_time, "field 'grpDealTime'", Group.class);
    target.grpPayTime = Utils.findRequiredViewAsType(source, R.id.grp_pay_time, "field 'grpPayTime'", Group.class);
    target.grpPayWay = Utils.findRequiredViewAsType(source, R.id.grp_pay_way, "field 'grpPayWay'", Group.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.grpRealPay = Utils.findRequiredViewAsType(source, R.id.grp_real_pay, "field 'grpRealPay'", Group.class);
    target.tvTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_total_price2, "field 'tvTotalPrice2'", TextView.class);
    target.tvTotalCnt = Utils.findRequiredViewAsType(source, R.id.tv_total_cnt, "field 'tvTotalCnt'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.grpOrderPrice = Utils.findRequiredViewAsType(source, R.id.grp_order_price, "field 'grpOrderPrice'", Group.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.clBtmBar = Utils.findRequiredViewAsType(source, R.id.btm_bar, "field 'clBtmBar'", ConstraintLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.lb_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOrderDetailActivity target = this.target;
    // A repeated call throws IllegalStateException rather than clearing an already cleared target
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding counts as released
    // from this point on.
    this.target = null;

    // After this the activity holds no view references, so none of these fields may be used until
    // views are bound again.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rv = null;
    target.tvOrderId = null;
    target.tvCommitTime = null;
    target.tvPayTime = null;
    target.tvDeliverTime = null;
    target.tvDealTime = null;
    target.tvOrderPrice = null;
    target.tvCnt = null;
    target.viewHeader = null;
    target.grpDeliverTime = null;
    target.grpDealTime = null;
    target.grpPayTime = null;
    target.grpPayWay = null;
    target.tvPayWay = null;
    target.tvRealPay = null;
    target.tvTotalPrice = null;
    target.grpRealPay = null;
    target.tvTotalPrice2 = null;
    target.tvTotalCnt = null;
    target.tvDiscount = null;
    target.tvFreight = null;
    target.grpOrderPrice = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.clBtmBar = null;
    target.tvSum = null;
  }
}
