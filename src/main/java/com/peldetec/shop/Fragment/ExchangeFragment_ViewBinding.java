/*
 * ButterKnife binding for ExchangeFragment. The constructor looks up each required view in the
 * source view, assigns it to the fragment's field, and wires tv_right and bt_continue to
 * onViewClicked through debouncing listeners. unbind reverses all of this and may be called only
 * once per binding.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

import org.angmarch.views.NiceSpinner;

public class ExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second call is detected.
   */
  private ExchangeFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the tv_right view.
   */
  private View view2131297962;

  /**
   * Kept only so that unbind can detach the click listener from the bt_continue view.
   */
  private View view2131296453;

  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is found as a plain View, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297962 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", NiceSpinner.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etSendAddress = Utils.findRequiredViewAsType(source, R.id.et_send_address, "field 'etSendAddress'", EditText.class);
    target.etReceiveAddress = Utils.findRequiredViewAsType(source, R.id.et_receive_address, "field 'etReceiveAddress'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    // bt_continue has no field and is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bt_continue, "method 'onViewClicked'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.spType = null;
    target.etNumber = null;
    target.tvNumber = null;
    target.tvType = null;
    target.etSendAddress = null;
    target.etReceiveAddress = null;
    target.ivBack = null;
    target.tvPower = null;

    // Removes the listeners so the views no longer reference the fragment.
    view2131297962.setOnClickListener(null);
    view2131297962 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
