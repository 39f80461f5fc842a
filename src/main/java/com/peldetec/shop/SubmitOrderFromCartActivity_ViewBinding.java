/*
 * Connects SubmitOrderFromCartActivity to its layout. Twelve views are found by id and stored in
 * the activity's fields. Taps on the back, address and submit views all go to the activity's
 * onViewClicked along with the tapped view. unbind reverses this and may run only once, after
 * construction.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xhb.jxnk25.maillineview.MailLineView;

public class SubmitOrderFromCartActivity_ViewBinding implements Unbinder {
  private SubmitOrderFromCartActivity target;

  /**
   * Kept only so unbind can take the listeners off again.
   */
  private View ivBackView;

  private View addressView;

  private View btSubmitView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in place.
   */
  public SubmitOrderFromCartActivity_ViewBinding(SubmitOrderFromCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderFromCartActivity_ViewBinding(final SubmitOrderFromCartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field in the message, so
    // every listed view is required in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mailView = Utils.findRequiredViewAsType(source, R.id.mailView, "field 'mailView'", MailLineView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.write = Utils.findRequiredViewAsType(source, R.id.write, "field 'write'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Wrapped in a debouncing listener, so a quick repeat tap is dropped instead of reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderFromCartActivity target = this.target;
    // Throws on a second call, once this.target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mailView = null;
    target.recycler = null;
    target.write = null;
    target.tvFreight = null;
    target.tvProductPrice = null;
    target.tvTotal = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.location = null;
    target.etRemarks = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
