/*
 * Finds the required empty-state group by id and stores it in the fragment's groupNone. unbind
 * drops the target first and then clears the field, so a repeated call throws.
 */
package com.peldetec.shop.Fragment;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    target.groupNone = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupNone'", Group.class);
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNone = null;
  }
}
