/*
 * Fills ExpressActivity's nine view fields from a root view and connects the iv_back click to its
 * onViewClick(View) handler. The constructor casts each view it finds to its field's type. unbind
 * nulls every field and removes the listener. After that the activity holds no views.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; null means the bindings were already cleared.
   */
  private ExpressActivity target;

  /**
   * Kept only so unbind can remove the click listener, because iv_back has no field in
   * ExpressActivity.
   */
  private View ivBackView;

  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // Looks up ids from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressActivity_ViewBinding(final ExpressActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvExpressPhone = Utils.findRequiredViewAsType(source, R.id.tv_express_phone, "field 'tvExpressPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivExpressLogo = Utils.findRequiredViewAsType(source, R.id.iv_express_logo, "field 'ivExpressLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names the handler, so ButterKnife's error for a missing iv_back says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, and the handler checks its id.
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivProduct = null;
    target.tvExpressNum = null;
    target.tvExpressCompany = null;
    target.rv = null;
    target.tvExpressPhone = null;
    target.tvStatus = null;
    target.ivExpressLogo = null;
    target.tvTitle = null;

    // Removing the listener drops the reference it captured to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
