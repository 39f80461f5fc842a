/*
 * Wires FavActivity's layout into its seven view fields and sends clicks from five views to its
 * onViewClicked method, which tells them apart by id. The constructor finds each view under a
 * source view and casts it to the field's type. For each clickable view it also keeps a private
 * reference so unbind can remove the listener. unbind clears the activity's fields and listeners
 * and throws if called a second time.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private FavActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View tvRightView;

  private View cbAllView;

  private View ivSwithLayoutView;

  private View ivBackView;

  private View btnDelView;

  public FavActivity_ViewBinding(FavActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public FavActivity_ViewBinding(final FavActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The tv_edit id is stored in the field named tvRight, and onViewClicked switches on
    // R.id.tv_edit for it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_edit, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycle'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.gp_empty, "field 'empty'", Group.class);
    view = Utils.findRequiredView(source, R.id.cbx_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cbx_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // The checkbox toggles its own state on tap before onViewClicked runs, and the activity's
    // checkStatus then sets the box explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_layout, "field 'ivSwithLayout' and method 'onViewClicked'");
    target.ivSwithLayout = Utils.castView(view, R.id.iv_switch_layout, "field 'ivSwithLayout'", ImageView.class);
    ivSwithLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.btm_bar, "field 'bottomBar'", ConstraintLayout.class);
    // Back and delete are bound only for clicks; the activity has no field for either.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FavActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails fast instead of nulling fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.recycle = null;
    target.empty = null;
    target.cbAll = null;
    target.ivSwithLayout = null;
    target.bottomBar = null;

    // Each listener holds the activity, so removing it keeps the views from holding the activity
    // after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    ivSwithLayoutView.setOnClickListener(null);
    ivSwithLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
