/*
 * Links the fragment's list and empty-message text fields to views in the inflated layout and
 * clears them on unbind. ButterKnife's findRequiredViewAsType throws if a view id is missing or
 * has another type.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class FragmentMsgPersonal_ViewBinding implements Unbinder {
  private FragmentMsgPersonal target;

  public FragmentMsgPersonal_ViewBinding(FragmentMsgPersonal target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycle'", RecyclerView.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tvNoMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMsgPersonal target = this.target;
    // The first unbind clears target, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.tvNoMsg = null;
  }
}
