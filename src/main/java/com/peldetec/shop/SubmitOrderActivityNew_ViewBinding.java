/*
 * Connects SubmitOrderActivityNew to its layout. The constructor looks up thirteen views by id and
 * stores each in the matching activity field. It then sends taps on the back, submit and address
 * views to the activity's single onViewClicked, which receives the tapped view and so can tell
 * them apart by id. unbind clears those fields and listeners, so it must run after the constructor
 * and only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xhb.jxnk25.maillineview.MailLineView;

public class SubmitOrderActivityNew_ViewBinding implements Unbinder {
  private SubmitOrderActivityNew target;

  /**
   * The three clickable views are held only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View btSubmitView;

  private View addressView;

  /**
   * Uses the decor view as the search root, so the activity's layout must already be in its
   * window.
   */
  public SubmitOrderActivityNew_ViewBinding(SubmitOrderActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivityNew_ViewBinding(final SubmitOrderActivityNew target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type; a layout change that drops or retypes one of these views therefore fails here rather
    // than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The layout id mailView feeds the field mailLineView, so a rename on either side must keep
    // this pair matched.
    target.mailLineView = Utils.findRequiredViewAsType(source, R.id.mailView, "field 'mailLineView'", MailLineView.class);
    target.write = Utils.findRequiredViewAsType(source, R.id.write, "field 'write'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debounced, so a second tap arriving before the first has been handled is dropped.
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
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderActivityNew target = this.target;
    // Calling unbind twice throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycler = null;
    target.tvFreight = null;
    target.tvTotal = null;
    target.etRemarks = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.mailLineView = null;
    target.write = null;
    target.scrollView = null;
    target.location = null;
    target.tvProductPrice = null;

    // Listeners are removed as well as references dropped; otherwise views that outlive this
    // binding would still call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
