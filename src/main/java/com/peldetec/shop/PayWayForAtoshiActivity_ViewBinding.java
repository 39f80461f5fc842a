/*
 * Binds PayWayForAtoshiActivity to its layout for ButterKnife. rv, tv_price, tv_title and btn_pay
 * are found in the source view and stored in the activity's fields. Clicks on btn_pay and iv_back
 * both go to onViewClicked, which tells them apart by view id. unbind clears the fields and
 * removes both listeners.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayWayForAtoshiActivity_ViewBinding implements Unbinder {
  private PayWayForAtoshiActivity target;

  private View view7f080087;

  private View view7f080186;

  public PayWayForAtoshiActivity_ViewBinding(PayWayForAtoshiActivity target) {
    // Searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayWayForAtoshiActivity_ViewBinding(final PayWayForAtoshiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup of btn_pay serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayForAtoshiActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.btnPay = null;

    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
  }
}
