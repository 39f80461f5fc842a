/*
 * Binds the views of one exchange-order row to an ExchangeOrderAdapter.ViewHolder and wires its
 * operation button to onViewClicked. The constructor fills each field by resource id and throws if
 * a required view is missing or has another type. unbind clears the fields and the click listener,
 * and it may run only once.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ExchangeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeOrderAdapter.ViewHolder target;

  /**
   * Holds the operation button so that unbind can remove the click listener set on it.
   */
  private View view7f0900ce;

  public ExchangeOrderAdapter$ViewHolder_ViewBinding(final ExchangeOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_operation, "field 'btOperation' and method 'onViewClicked'");
    target.btOperation = Utils.castView(view, R.id.bt_operation, "field 'btOperation'", Button.class);
    view7f0900ce = view;
    // Butterknife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeOrderAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvType = null;
    target.tvSend = null;
    target.tvReceive = null;
    target.btOperation = null;
    target.tvTime = null;

    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
