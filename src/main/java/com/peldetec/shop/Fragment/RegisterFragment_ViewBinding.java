/*
 * Connects RegisterFragment to its layout: each required view is found by id, cast and stored in
 * the matching fragment field. The get-code button, register button and agreement text get
 * debounced click listeners that call the fragment's onViewClicked. unbind undoes this in reverse:
 * it drops the target, nulls the fragment's fields and removes the listeners through the view
 * references kept here.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View btGetSmsView;

  private View btRegisterView;

  private View tvAgreementView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_sms, "field 'btGetSms' and method 'onViewClicked'");
    target.btGetSms = Utils.castView(view, R.id.bt_get_sms, "field 'btGetSms'", Button.class);
    btGetSmsView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, which limits duplicate code or registration requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRead = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cbRead'", CheckBox.class);
    // The agreement text is bound to both onViewClicked overloads, so one listener serves both.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement', method 'onViewClicked', and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the view overload first, which starts AgreementActivity, then the no-argument
        // overload.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.etWxnumber = Utils.findRequiredViewAsType(source, R.id.et_wxnumber, "field 'etWxnumber'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.btGetSms = null;
    target.etPassword = null;
    target.etInvite = null;
    target.btRegister = null;
    target.cbRead = null;
    target.tvAgreement = null;
    target.etWxnumber = null;

    // Removing the listeners stops the views from calling into a fragment whose fields are now
    // null.
    btGetSmsView.setOnClickListener(null);
    btGetSmsView = null;
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
