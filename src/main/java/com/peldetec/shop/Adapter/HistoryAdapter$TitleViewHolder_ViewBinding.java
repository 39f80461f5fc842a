/*
 * ButterKnife binding for HistoryAdapter.TitleViewHolder: the constructor assigns the tv_title
 * view to the holder, failing if it is missing or of another type, and unbind clears it.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class HistoryAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.TitleViewHolder target;

  public HistoryAdapter$TitleViewHolder_ViewBinding(HistoryAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.TitleViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
