/*
 * Connects a CartFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's field. Four views (tv_right, cb_all, bt_settle, cb_title) also get a
 * click listener that forwards to the fragment's single onViewClicked, which must tell them apart
 * by id. The clickable views are kept here as well so unbind can detach their listeners. unbind
 * clears every field it set and may run only once.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CartFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own field is cleared separately.
   */
  private View tvRightView;

  private View cbAllView;

  private View btSettleView;

  private View cbTitleView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the field name in its message when the id is missing from the
    // layout, so dropping one of these ids from the layout breaks binding at once.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_atoshi, "field 'tvAtoshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_settle, "field 'btSettle' and method 'onViewClicked'");
    target.btSettle = Utils.castView(view, R.id.bt_settle, "field 'btSettle'", Button.class);
    btSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_title, "field 'cbTitle' and method 'onViewClicked'");
    target.cbTitle = Utils.castView(view, R.id.cb_title, "field 'cbTitle'", CheckBox.class);
    cbTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.centerBar = Utils.findRequiredViewAsType(source, R.id.center_bar, "field 'centerBar'", LinearLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ConstraintLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.nsView = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'nsView'", NestedScrollView.class);
    // The field recycle is bound to the id rv_real_name, and grpReturn below to the id group. A
    // renamed id in the layout must be matched here.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.rv_real_name, "field 'recycle'", RecyclerView.class);
    target.grpReturn = Utils.findRequiredViewAsType(source, R.id.group, "field 'grpReturn'", Group.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cbAll = null;
    target.tvPrice = null;
    target.tvPower = null;
    target.tvAtoshi = null;
    target.btSettle = null;
    target.cbTitle = null;
    target.centerBar = null;
    target.bottomBar = null;
    target.tvEmpty = null;
    target.nsView = null;
    target.recycle = null;
    target.grpReturn = null;

    // Removing each listener drops its reference to the fragment, so the views neither call nor
    // hold the fragment after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btSettleView.setOnClickListener(null);
    btSettleView = null;
    cbTitleView.setOnClickListener(null);
    cbTitleView = null;
  }
}
