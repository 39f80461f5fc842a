/*
 * Connects ExtractCoinActivity's view fields and clicks to the views found under a root view. The
 * constructor looks up each required view and stores it in the matching activity field. It routes
 * iv_figure, iv_back and bt_submit to onViewClicked, and keeps those three views so unbind can
 * detach them. unbind clears the fields and listeners and may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtractCoinActivity_ViewBinding implements Unbinder {
  private ExtractCoinActivity target;

  private View view2131297001;

  private View view2131296974;

  private View view2131296468;

  public ExtractCoinActivity_ViewBinding(ExtractCoinActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ExtractCoinActivity_ViewBinding(final ExtractCoinActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etFigure = Utils.findRequiredViewAsType(source, R.id.et_figure, "field 'etFigure'", EditText.class);
    // iv_figure is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_figure, "field 'ivFigure' and method 'onViewClicked'");
    target.ivFigure = Utils.castView(view, R.id.iv_figure, "field 'ivFigure'", ImageView.class);
    view2131297001 = view;
    // Wrapped in a debouncing listener so rapid repeat taps are filtered before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtractCoinActivity target = this.target;
    // A second unbind call throws here instead of touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAddress = null;
    target.etNumber = null;
    target.etFigure = null;
    target.ivFigure = null;
    target.tvCharge = null;
    target.tvAccount = null;

    // Listeners are removed so these views stop calling into the released activity.
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
