/*
 * ButterKnife binding for IMFriendAdapter.ViewHolder: the constructor assigns the iv_head and
 * tv_name views to the holder and fails if either is missing or mistyped, and unbind clears both
 * fields.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class IMFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IMFriendAdapter.ViewHolder target;

  public IMFriendAdapter$ViewHolder_ViewBinding(IMFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    IMFriendAdapter.ViewHolder target = this.target;
    // A second unbind call throws because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
  }
}
