/*
 * Binds the name and avatar views of IMAddFriendProfileActivity and routes clicks on the add and
 * cancel buttons to its onViewClick. Unbind reverses all of this.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.IM.component.CircleImageView;

public class IMAddFriendProfileActivity_ViewBinding implements Unbinder {
  private IMAddFriendProfileActivity target;

  /**
   * Kept so that unbind can detach the click listener; tvCancelView below serves the same purpose.
   */
  private View tvAddView;

  private View tvCancelView;

  public IMAddFriendProfileActivity_ViewBinding(IMAddFriendProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMAddFriendProfileActivity_ViewBinding(final IMAddFriendProfileActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // The description names the bound method, so a missing view produces an error that points at
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
    tvAddView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, which
    // limits double taps on add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IMAddFriendProfileActivity target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivHead = null;

    // Listeners are removed before the references are dropped, so the views no longer reference
    // the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
