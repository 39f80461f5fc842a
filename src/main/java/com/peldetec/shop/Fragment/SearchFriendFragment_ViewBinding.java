/*
 * Looks up the list's RecyclerView and the empty-state group by id and stores them in
 * SearchFriendFragment's fields. unbind clears the target first and then both fields, so calling
 * unbind a second time throws.
 */
package com.peldetec.shop.Fragment;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class SearchFriendFragment_ViewBinding implements Unbinder {
  private SearchFriendFragment target;

  public SearchFriendFragment_ViewBinding(SearchFriendFragment target, View source) {
    this.target = target;

    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    target.groupNone = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupNone'", Group.class);
  }

  @Override
  public void unbind() {
    SearchFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchList = null;
    target.groupNone = null;
  }
}
