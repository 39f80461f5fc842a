/*
 * Binds the single RecyclerView with id rv into a FriendNotRealNameFragment and releases it on
 * unbind. The lookup throws if the layout lacks that id, and a second unbind throws because the
 * stored fragment is cleared first.
 */
package com.peldetec.shop.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class FriendNotRealNameFragment_ViewBinding implements Unbinder {
  private FriendNotRealNameFragment target;

  public FriendNotRealNameFragment_ViewBinding(FriendNotRealNameFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendNotRealNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
