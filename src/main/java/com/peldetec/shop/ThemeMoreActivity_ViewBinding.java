/*
 * Wires ThemeMoreActivity's annotated fields and click handler to views found under a root view,
 * and undoes that wiring in unbind. The edit text and the back icon both route clicks to the
 * activity's onViewClick, which tells them apart by view id.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThemeMoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ThemeMoreActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View tvEditView;
  private View ivBackView;

  @UiThread
  public ThemeMoreActivity_ViewBinding(ThemeMoreActivity target) {
    // Uses the window's decor view as the root, so every id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeMoreActivity_ViewBinding(final ThemeMoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when an id is missing or its view has the wrong type; the
    // description string names the field in that error.
    target.rvTheme = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvTheme'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeMoreActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTheme = null;
    target.tvEdit = null;
    target.tvTitle = null;
    target.btnDel = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
