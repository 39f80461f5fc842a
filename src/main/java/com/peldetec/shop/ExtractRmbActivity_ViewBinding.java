/*
 * Wires ExtractRmbActivity's layout into its view fields and routes clicks from ten views to its
 * single onViewClicked method, then undoes both in unbind. The constructor looks up each id under
 * a source view and casts it to the field's declared type. For every clickable view it also keeps
 * a private reference, so unbind can detach the listener after the activity's fields are nulled.
 * unbind works only once: the target field is cleared on the first call, and a second call throws
 * IllegalStateException.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExtractRmbActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ExtractRmbActivity target;

  /**
   * Raw views are held here, apart from the activity's typed fields, so unbind can still reach
   * them to remove listeners. For back, exchange and submit these fields are the only references
   * this class keeps.
   */
  private View ivFigureView;

  private View cbAliView;

  private View cbWechatView;

  private View cbCardView;

  private View tvAliView;

  private View tvWechatView;

  private View tvCardView;

  private View ivBackView;

  private View btnExchangeView;

  private View btSubmitView;

  /**
   * Binds against the window's decor view, so any id in the activity's window is found. The layout
   * must already be inflated into the window, or the required lookups fail.
   */
  public ExtractRmbActivity_ViewBinding(ExtractRmbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up twelve views stored on the activity, plus three more that are bound only for clicks.
   * ButterKnife's required lookups throw if an id is absent, and the quoted description names the
   * field or method in that error.
   */
  public ExtractRmbActivity_ViewBinding(final ExtractRmbActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etFigure = Utils.findRequiredViewAsType(source, R.id.et_figure, "field 'etFigure'", EditText.class);
    // Reused for each clickable view so the same View can be both cast into the field and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_figure, "field 'ivFigure' and method 'onViewClicked'");
    // castView checks the found view against the field's type. A layout widget of another class
    // fails here rather than later at first use.
    target.ivFigure = Utils.castView(view, R.id.iv_figure, "field 'ivFigure'", ImageView.class);
    ivFigureView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled
    // on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All clickable views share one handler, so the activity must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'onViewClicked'");
    target.cbAli = Utils.castView(view, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    cbAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_card, "field 'cbCard' and method 'onViewClicked'");
    target.cbCard = Utils.castView(view, R.id.cb_card, "field 'cbCard'", CheckBox.class);
    cbCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: they are stored on the activity with no listener.
    target.tvDeduct = Utils.findRequiredViewAsType(source, R.id.tv_deduct, "field 'tvDeduct'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    // Bound only as click sources. The activity gets no field for back, exchange or submit.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView = view;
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
    // Copies the target into a local before clearing the field, so the remaining nulling steps
    // still reach the activity.
    ExtractRmbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views of this layout.
    target.tvTitle = null;
    target.etMoney = null;
    target.etFigure = null;
    target.ivFigure = null;
    target.cbAli = null;
    target.cbWechat = null;
    target.cbCard = null;
    target.tvAli = null;
    target.tvWechat = null;
    target.tvCard = null;
    target.tvDeduct = null;
    target.tvReal = null;

    // Each listener closes over the activity, so removing it stops the view hierarchy from keeping
    // the activity reachable.
    ivFigureView.setOnClickListener(null);
    ivFigureView = null;
    cbAliView.setOnClickListener(null);
    cbAliView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    cbCardView.setOnClickListener(null);
    cbCardView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
