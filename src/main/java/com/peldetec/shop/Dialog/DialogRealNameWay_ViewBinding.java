/*
 * Connects DialogRealNameWay to its layout. It looks up the two checkboxes by id into the dialog's
 * fields and routes clicks on the two rows, the OK button and the close icon to the dialog's
 * single onClick. The clicked views are kept so that unbind can detach their listeners and drop
 * every reference.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class DialogRealNameWay_ViewBinding implements Unbinder {
  private DialogRealNameWay target;

  private View rlIdView;
  private View rlPassportView;
  private View btnOkView;
  private View ivCloseView;

  public DialogRealNameWay_ViewBinding(DialogRealNameWay target) {
    // The dialog itself serves as the root view that is searched for the ids.
    this(target, target);
  }

  public DialogRealNameWay_ViewBinding(final DialogRealNameWay target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail at bind time if the layout lacks an id, and the message names
    // the field or method that needed it.
    target.cbId = Utils.findRequiredViewAsType(source, R.id.cb_id, "field 'cbId'", CheckBox.class);
    target.cbPassport = Utils.findRequiredViewAsType(source, R.id.cb_passport, "field 'cbPassport'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_id, "method 'onClick'");
    rlIdView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a rapid double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_passport, "method 'onClick'");
    rlPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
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
    DialogRealNameWay target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbId = null;
    target.cbPassport = null;

    rlIdView.setOnClickListener(null);
    rlIdView = null;
    rlPassportView.setOnClickListener(null);
    rlPassportView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
