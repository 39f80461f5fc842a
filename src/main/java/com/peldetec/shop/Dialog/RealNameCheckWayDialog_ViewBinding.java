/*
 * Attaches RealNameCheckWayDialog's two checkboxes and OK button to its fields, routes clicks on
 * four views to its onClick, and reverses this in unbind. Views are found under the dialog itself,
 * and each click listener is debounced. The view references are kept so unbind can detach the
 * listeners. unbind works once and nulls every field it set.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RealNameCheckWayDialog_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null target marks the binder as already released.
   */
  private RealNameCheckWayDialog target;

  private View btnOkView;

  /**
   * The two rows and the close icon exist only as click sources, so these references are their
   * only handles.
   */
  private View clAutoView;

  private View clManualView;

  private View ivCloseView;

  public RealNameCheckWayDialog_ViewBinding(RealNameCheckWayDialog target) {
    // The dialog is a View, so it is also the root that ids are looked up under.
    this(target, target);
  }

  public RealNameCheckWayDialog_ViewBinding(final RealNameCheckWayDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in its message if the id is missing or the view is not a
    // CheckBox.
    target.cbAuto = Utils.findRequiredViewAsType(source, R.id.cb_auto, "field 'cbAuto'", CheckBox.class);
    target.cbManual = Utils.findRequiredViewAsType(source, R.id.cb_manual, "field 'cbManual'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // Debounced, so a quick double tap on OK reports the choice and dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_auto, "method 'onClick'");
    clAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_manual, "method 'onClick'");
    clManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCheckWayDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAuto = null;
    target.cbManual = null;
    target.btnOk = null;

    // Removing the listeners lets the views drop their references to the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    clAutoView.setOnClickListener(null);
    clAutoView = null;
    clManualView.setOnClickListener(null);
    clManualView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
