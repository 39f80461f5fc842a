/*
 * Connects PromoteRewardDialog's annotated fields and click handler to the views of its layout,
 * and undoes that in unbind. ButterKnife.bind in the dialog's onCreate creates this binder, which
 * looks up each view by id, casts it to the field's type and stores it in the dialog. Four views
 * get a debouncing listener that forwards to onViewClicked, and their references are kept here so
 * unbind can detach them. unbind may run only once; it clears the dialog's fields and these
 * references.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class PromoteRewardDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PromoteRewardDialog target;

  private View rlLevelThreeView;

  private View btSubmitView;

  /**
   * The first and second rows have no field in the dialog, so these references are the only
   * handles to them.
   */
  private View rlLevelOneView;

  private View rlLevelTwoView;

  public PromoteRewardDialog_ViewBinding(PromoteRewardDialog target) {
    // The popup is itself a View, so it also serves as the root that ids are searched under.
    this(target, target);
  }

  public PromoteRewardDialog_ViewBinding(final PromoteRewardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name in its message if the id is absent or the
    // view has another type.
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_level_three, "field 'rlLevelThree' and method 'onViewClicked'");
    target.rlLevelThree = Utils.castView(view, R.id.rl_level_three, "field 'rlLevelThree'", RelativeLayout.class);
    rlLevelThreeView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, since the dialog declares no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_level_one, "method 'onViewClicked'");
    rlLevelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level_two, "method 'onViewClicked'");
    rlLevelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromoteRewardDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.tvTitle = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rlLevelThree = null;
    target.btSubmit = null;

    // Removing the listeners stops the views from holding references back to the dialog.
    rlLevelThreeView.setOnClickListener(null);
    rlLevelThreeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    rlLevelOneView.setOnClickListener(null);
    rlLevelOneView = null;
    rlLevelTwoView.setOnClickListener(null);
    rlLevelTwoView = null;
  }
}
