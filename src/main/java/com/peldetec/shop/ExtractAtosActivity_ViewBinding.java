/*
 * Wires ExtractAtosActivity's views by looking up six views into the activity's fields. It
 * attaches debouncing click listeners to the picture, back button and submit button, and all three
 * call onViewClicked, which switches on the view id. The views that carry listeners are kept in
 * fields, so unbind can detach the listeners and release them along with the activity's fields.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtractAtosActivity_ViewBinding implements Unbinder {
  private ExtractAtosActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the back and submit views have no matching
   * field on the activity.
   */
  private View ivFigureView;

  private View ivBackView;

  private View btSubmitView;

  @UiThread
  public ExtractAtosActivity_ViewBinding(ExtractAtosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractAtosActivity_ViewBinding(final ExtractAtosActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etFigure = Utils.findRequiredViewAsType(source, R.id.et_figure, "field 'etFigure'", EditText.class);
    // The picture view is both a bound field and a click target, so it is fetched once, cast for
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_figure, "field 'ivFigure' and method 'onViewClicked'");
    target.ivFigure = Utils.castView(view, R.id.iv_figure, "field 'ivFigure'", ImageView.class);
    ivFigureView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, which limits repeated submits from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ExtractAtosActivity target = this.target;
    // The target is nulled before the fields are cleared, so this check rejects any later call to
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAddress = null;
    target.etNumber = null;
    target.etFigure = null;
    target.ivFigure = null;
    target.tvWallet = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through their listeners.
    ivFigureView.setOnClickListener(null);
    ivFigureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
