/*
 * ButterKnife binding for FragmentMsgAll that finds the RecyclerView and the no-message TextView
 * in the source view and assigns them to the fragment. unbind clears both fields and throws if
 * called a second time.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class FragmentMsgAll_ViewBinding implements Unbinder {
  private FragmentMsgAll target;

  public FragmentMsgAll_ViewBinding(FragmentMsgAll target, View source) {
    this.target = target;

    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvMsg'", RecyclerView.class);
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tvNoMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentMsgAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;
    target.tvNoMsg = null;
  }
}
