/*
 * Binds ModifyNicknameActivity's title, save button and name field by id, and sends clicks on the
 * save and back views to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the target's view fields and the stored listener views. unbind may be called only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View tvRightView;

  private View ivBackView;

  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    // Uses the window's decor view as the search root, so every view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save view is both a field and a click source, so it is looked up once and reused for the
    // cast and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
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
    ModifyNicknameActivity target = this.target;
    // A second call finds target already null and throws, which enforces the once-only rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etName = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
