/*
 * ButterKnife binding for InviteAdapter.ViewHolder: the constructor assigns the head image, name
 * and number views from the row to the holder. Any missing or mistyped view makes the constructor
 * throw. unbind clears all three fields and may be called only once.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    // Any call after the first throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvNumber = null;
  }
}
