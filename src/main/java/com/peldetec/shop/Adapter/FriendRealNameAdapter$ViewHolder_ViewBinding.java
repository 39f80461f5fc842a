/*
 * Links a FriendRealNameAdapter.ViewHolder's avatar, name and tvWxId fields to views found by ID
 * in an item view, and clears them on unbind. tvWxId is looked up under R.id.tv_number. A missing
 * or mistyped view throws, quoting the field, and a second unbind throws.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class FriendRealNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendRealNameAdapter.ViewHolder target;

  public FriendRealNameAdapter$ViewHolder_ViewBinding(FriendRealNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWxId = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvWxId'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendRealNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvWxId = null;
  }
}
