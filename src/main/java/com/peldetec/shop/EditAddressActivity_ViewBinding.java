/*
 * Connects EditAddressActivity's view fields to the views under a root view and sends clicks on
 * four views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * id, casts the view to the field's type and assigns it. It keeps the four clickable views in its
 * own fields so unbind can take their listeners off again. The activity's fields are filled only
 * once this binding is built, and unbind may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null; a null here means the bindings are
   * already cleared.
   */
  private EditAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other three View fields serve the same
   * purpose for their views.
   */
  private View tvDeletAddressView;

  private View tvRightView;

  private View ivBackView;

  private View ivPickerView;

  /**
   * Searches from the window's decor view, so any id in the activity's window can be found.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swSetDefault = Utils.findRequiredViewAsType(source, R.id.sw_set_default, "field 'swSetDefault'", Switch.class);
    // The description string names both the field and the handler, so the error ButterKnife raises
    // for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.tv_delet_address, "field 'tvDeletAddress' and method 'onViewClicked'");
    target.tvDeletAddress = Utils.castView(view, R.id.tv_delet_address, "field 'tvDeletAddress'", TextView.class);
    tvDeletAddressView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the shared handler can tell the four sources apart by their
        // ids.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llSelectArea = Utils.findRequiredViewAsType(source, R.id.ll_select_area, "field 'llSelectArea'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // iv_back and iv_picker have no activity field, so only a listener is attached; the view is
    // kept just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picker, "method 'onViewClicked'");
    ivPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tvTitle = null;
    target.swSetDefault = null;
    target.tvDeletAddress = null;
    target.tvRight = null;
    target.tvAddress = null;
    target.llSelectArea = null;
    target.etName = null;
    target.etNumber = null;
    target.etAddress = null;

    // Each anonymous listener captures target, so removing the listeners also drops those
    // references.
    tvDeletAddressView.setOnClickListener(null);
    tvDeletAddressView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPickerView.setOnClickListener(null);
    ivPickerView = null;
  }
}
