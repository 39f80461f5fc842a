/*
 * Binds SearchProductActivity's seven view fields to layout views by id and routes clicks on the
 * back button to onViewClick; unbind undoes all of this. findRequiredViewAsType throws if a view
 * is missing or has the wrong type, so the layout must contain every listed id. The click goes
 * through DebouncingOnClickListener, which suppresses rapid repeated clicks.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view7f0902ce;

  /**
   * Uses the window's decor view as the root, so it must run after the content view has been set.
   */
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    View view;
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", EditText.class);
    target.clearAllRecords = Utils.findRequiredViewAsType(source, R.id.clear_all_records, "field 'clearAllRecords'", ImageView.class);
    target.moreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'moreArrow'", TextView.class);
    target.ll_clean_all = Utils.findRequiredViewAsType(source, R.id.ll_clean_all, "field 'll_clean_all'", LinearLayout.class);
    target.tv_clean_all = Utils.findRequiredViewAsType(source, R.id.tv_clean_all, "field 'tv_clean_all'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
    target.searchBar = null;
    target.clearAllRecords = null;
    target.moreArrow = null;
    target.ll_clean_all = null;
    target.tv_clean_all = null;
    target.tv_complete = null;

    // Removing the listener stops the back view from holding a reference to the activity.
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
