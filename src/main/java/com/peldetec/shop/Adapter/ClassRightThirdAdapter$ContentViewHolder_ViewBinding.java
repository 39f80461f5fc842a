/*
 * Connects the name text and picture image of a ClassRightThirdAdapter content row to its holder.
 * ButterKnife.bind in the holder constructor leads here, and each view is looked up by id and
 * cast, failing if the layout lacks it; unbind nulls both again.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ClassRightThirdAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ClassRightThirdAdapter.ContentViewHolder target;

  public ClassRightThirdAdapter$ContentViewHolder_ViewBinding(ClassRightThirdAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassRightThirdAdapter.ContentViewHolder target = this.target;
    // A second unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPic = null;
  }
}
