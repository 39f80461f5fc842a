/*
 * Fills the order row view holder's fields with views looked up in the inflated row layout, and
 * empties them again on unbind. ButterKnife.bind in BaseOrderAdapter.ViewHolder creates this
 * object. The constructor assigns every field in a single pass. unbind sets the same fields back
 * to null and may run only once per instance.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class BaseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private BaseOrderAdapter.ViewHolder target;

  public BaseOrderAdapter$ViewHolder_ViewBinding(BaseOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_allNumber, "field 'tvAllNumber'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tvAllPrice'", TextView.class);
    target.tvAtosNumber = Utils.findRequiredViewAsType(source, R.id.tv_atosNumber, "field 'tvAtosNumber'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.operateBar = Utils.findRequiredViewAsType(source, R.id.operateBar, "field 'operateBar'", ConstraintLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
  }

  @Override
  public void unbind() {
    BaseOrderAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder even while clearing runs.
    this.target = null;

    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.recycler = null;
    target.tvAllNumber = null;
    target.total = null;
    target.tvAllPrice = null;
    target.tvAtosNumber = null;
    target.bottomBar = null;
    target.operateBar = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
