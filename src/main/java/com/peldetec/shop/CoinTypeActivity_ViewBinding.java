/*
 * Binds a CoinTypeActivity's title text view and attaches debounced click listeners to the back
 * view and the five currency rows. Each listener passes the clicked view to the activity's
 * onViewClicked, which branches on its id. Every listener view is held in a field of its own so
 * unbind can detach it. unbind then clears the title field and those references, and it throws if
 * called a second time.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoinTypeActivity_ViewBinding implements Unbinder {
  private CoinTypeActivity target;

  /**
   * Only this binding holds the clickable views, because the activity declares no fields for them;
   * without these references unbind could not remove the listeners.
   */
  private View viewIvBack;

  private View viewTvAtos;

  private View viewTvRmb;

  private View viewTvBtc;

  private View viewTvEth;

  private View viewTvUsdt;

  /**
   * Searches from the decor view, so it must run after the content view is set. A missing id
   * throws IllegalStateException carrying the description string.
   */
  public CoinTypeActivity_ViewBinding(CoinTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoinTypeActivity_ViewBinding(final CoinTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_atos, "method 'onViewClicked'");
    viewTvAtos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rmb, "method 'onViewClicked'");
    viewTvRmb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btc, "method 'onViewClicked'");
    viewTvBtc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eth, "method 'onViewClicked'");
    viewTvEth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usdt, "method 'onViewClicked'");
    viewTvUsdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoinTypeActivity target = this.target;
    // A second unbind fails fast here because the target reference is the only flag for whether
    // the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing each listener drops the target captured by the anonymous listener, so a view that
    // outlives the activity no longer keeps it reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAtos.setOnClickListener(null);
    viewTvAtos = null;
    viewTvRmb.setOnClickListener(null);
    viewTvRmb = null;
    viewTvBtc.setOnClickListener(null);
    viewTvBtc = null;
    viewTvEth.setOnClickListener(null);
    viewTvEth = null;
    viewTvUsdt.setOnClickListener(null);
    viewTvUsdt = null;
  }
}
