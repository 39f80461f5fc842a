/*
 * Binds SetPayPsdActivity's title, set entry and forgot link. Clicks on the set entry, the forgot
 * link and the back arrow go to onViewClicked, which tells them apart by view id. The set entry
 * and forgot link are both fields and click sources, so each is fetched once and cast; the back
 * arrow is a click source only. unbind clears the fields, detaches the three listeners and refuses
 * a second call.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetPayPsdActivity_ViewBinding implements Unbinder {
  private SetPayPsdActivity target;

  private View tvSetView;

  private View tvForgetView;

  private View ivBackView;

  /**
   * Searches the decor view, so the activity's layout must already be set.
   */
  public SetPayPsdActivity_ViewBinding(SetPayPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPsdActivity_ViewBinding(final SetPayPsdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    // castView checks that the fetched view is a TextView before storing it; the same instance is
    // kept so its listener can be removed later.
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSet = null;
    target.tvForget = null;

    tvSetView.setOnClickListener(null);
    tvSetView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
