/*
 * Connects a TokenOrderActivity's views to its fields and routes taps on some of them back to the
 * activity. The constructor looks up each required view by id under a root view, casts it to the
 * field's type and stores it on the activity. Four views also get a debouncing click listener that
 * calls the activity's onViewClicked. unbind reverses all of this; it must come after
 * construction, and a second call throws.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TokenOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TokenOrderActivity target;

  /**
   * Holds the copy icon so unbind can remove its listener. The other three View fields do the same
   * for the QR code text, the finish button and the back icon.
   */
  private View view7f0902dc;

  private View view7f090693;

  private View view7f0900ca;

  private View view7f0902ce;

  public TokenOrderActivity_ViewBinding(TokenOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TokenOrderActivity_ViewBinding(final TokenOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type. The quoted
    // text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.tvSendNumber = Utils.findRequiredViewAsType(source, R.id.tv_sendNumber, "field 'tvSendNumber'", TextView.class);
    target.tvReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiveNumber, "field 'tvReceiveNumber'", TextView.class);
    target.tvSendToken = Utils.findRequiredViewAsType(source, R.id.tv_sendToken, "field 'tvSendToken'", TextView.class);
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tvOfficial'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    view7f0902dc = view;
    // The debouncing listener collapses taps in quick succession, so a fast double tap on the copy
    // icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "field 'tvQrcode' and method 'onViewClicked'");
    target.tvQrcode = Utils.castView(view, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    view7f090693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvFormAddress = Utils.findRequiredViewAsType(source, R.id.tv_formAddress, "field 'tvFormAddress'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_sendAddress, "field 'tvSendAddress'", TextView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_finished, "field 'btFinished' and method 'onViewClicked'");
    target.btFinished = Utils.castView(view, R.id.bt_finished, "field 'btFinished'", Button.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.sendPower = Utils.findRequiredViewAsType(source, R.id.send_power, "field 'sendPower'", LinearLayout.class);
    // The back icon has no field. Only its listener is set, and the view is kept solely so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TokenOrderActivity target = this.target;
    // On a second unbind the target is already null, so the call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvOrderId = null;
    target.tvSendNumber = null;
    target.tvReceiveNumber = null;
    target.tvSendToken = null;
    target.tvOfficial = null;
    target.ivCopy = null;
    target.tvQrcode = null;
    target.tvReceiveAddress = null;
    target.tvFormAddress = null;
    target.tvSendAddress = null;
    target.llTop1 = null;
    target.llTop2 = null;
    target.tvWarn = null;
    target.btFinished = null;
    target.tvPower = null;
    target.sendPower = null;

    // Listeners are removed as well as references dropped, so views still held elsewhere stop
    // calling into the released activity.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f090693.setOnClickListener(null);
    view7f090693 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
