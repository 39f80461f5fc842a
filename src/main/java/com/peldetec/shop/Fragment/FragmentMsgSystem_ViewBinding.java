/*
 * Links the fragment's list field to the rv view in the inflated layout and clears it on unbind.
 * The lookup throws if the view is missing or is not a RecyclerView.
 */
package com.peldetec.shop.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class FragmentMsgSystem_ViewBinding implements Unbinder {
  private FragmentMsgSystem target;

  public FragmentMsgSystem_ViewBinding(FragmentMsgSystem target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMsgSystem target = this.target;
    // target is cleared on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
