/*
 * Connects MessageAdapter's ViewHolder to its item view by looking up five child views by id. Each
 * view must exist and is cast to its declared type. unbind later clears all five fields and the
 * target.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DrawableTextView;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The type label is looked up under the id message, not a tv_ prefixed id, and it must be a
    // DrawableTextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvType'", DrawableTextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.tvType = null;
    target.ivNew = null;
    target.tvTitle = null;
  }
}
