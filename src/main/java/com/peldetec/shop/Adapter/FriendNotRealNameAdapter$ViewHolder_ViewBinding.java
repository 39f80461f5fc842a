/*
 * Links the three view fields of a FriendNotRealNameAdapter.ViewHolder to views found by ID in an
 * item view, and clears them on unbind. A lookup throws, quoting the field description, if an ID
 * is missing or the view has another type. A second unbind throws because target is already null.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class FriendNotRealNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendNotRealNameAdapter.ViewHolder target;

  public FriendNotRealNameAdapter$ViewHolder_ViewBinding(FriendNotRealNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendNotRealNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvNumber = null;
  }
}
