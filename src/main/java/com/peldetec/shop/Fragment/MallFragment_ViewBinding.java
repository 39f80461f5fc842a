/*
 * Binds `MallFragment`'s views by id and routes clicks on the search bar to `onViewClicked`. It
 * keeps the search bar in `view7f0904e5` so `unbind` can remove the listener again.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View view7f0904e5;

  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycle'", RecyclerView.class);
    target.gpNotFound = Utils.findRequiredViewAsType(source, R.id.gp_not, "field 'gpNotFound'", Group.class);
    target.ivSwithLayout = Utils.findRequiredViewAsType(source, R.id.iv_switch_layout, "field 'ivSwithLayout'", ImageView.class);
    View view;
    // The search bar is looked up as a plain view first because it is needed both as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar' and method 'onViewClicked'");
    target.searchBar = Utils.castView(view, R.id.search_bar, "field 'searchBar'", TextView.class);
    view7f0904e5 = view;
    // `DebouncingOnClickListener` drops clicks that come in quick succession, so a double tap does
    // not open two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // Unbinding twice throws, because the first call clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.gpNotFound = null;
    target.ivSwithLayout = null;
    target.searchBar = null;

    // Removes the click listener, so the view no longer calls back into the fragment after
    // unbinding.
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
  }
}
