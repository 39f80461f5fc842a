/*
 * Connects ForgetTradePsdActivity's view fields and its onViewClick handler to its layout, and
 * undoes that link in unbind. Each field is found by id under the source view and cast to its
 * declared type, including the constraint-layout Group. The get-code, next and back views get
 * debouncing listeners that pass the tapped view to onViewClick, which dispatches on its id. The
 * three clickable views are held here so that unbind can detach their listeners after it nulls the
 * activity's fields.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetTradePsdActivity_ViewBinding implements Unbinder {
  private ForgetTradePsdActivity target;

  private View btnGetCodeView;

  private View btnNextView;

  private View ivBackView;

  public ForgetTradePsdActivity_ViewBinding(ForgetTradePsdActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetTradePsdActivity_ViewBinding(final ForgetTradePsdActivity target, View source) {
    this.target = target;

    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // The Group is bound like any other view; when the activity changes its visibility, that
    // change applies to the views the group references in the layout.
    target.gpSms = Utils.findRequiredViewAsType(source, R.id.group_sms, "field 'gpSms'", Group.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClick'");
    // The same view serves as both the btnGetCode field and a click source, so a single lookup
    // provides both.
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'etSmsCode'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_next has no field in the activity; its view is kept here only so that unbind can clear
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back taps go to the same onViewClick as the other two views; the activity tells them
        // apart by view id.
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetTradePsdActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etId = null;
    target.tvAccount = null;
    target.gpSms = null;
    target.btnGetCode = null;
    target.etSmsCode = null;
    target.tvTitle = null;

    // Each listener is cleared so the views no longer refer to the activity through it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
