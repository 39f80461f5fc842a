/*
 * Fills the subcategory row view holder's title and grid RecyclerView from the inflated row, and
 * nulls them on unbind. unbind may run only once per instance.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ClassRightAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ClassRightAdapter.ContentViewHolder target;

  public ClassRightAdapter$ContentViewHolder_ViewBinding(ClassRightAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks either id or holds a view of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvThree = Utils.findRequiredViewAsType(source, R.id.rv_three, "field 'rvThree'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassRightAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvThree = null;
  }
}
