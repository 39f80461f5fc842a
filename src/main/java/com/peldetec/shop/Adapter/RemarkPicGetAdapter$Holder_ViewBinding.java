/*
 * Binds the single picture view of a RemarkPicGetAdapter.Holder to iv_remark, and can later null
 * it out. ButterKnife.bind in the holder constructor finds this class by name.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RemarkPicGetAdapter$Holder_ViewBinding implements Unbinder {
  private RemarkPicGetAdapter.Holder target;

  public RemarkPicGetAdapter$Holder_ViewBinding(RemarkPicGetAdapter.Holder target, View source) {
    this.target = target;

    // Throws if the inflated row has no ImageView with that id.
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind fails at the check below because target is already cleared.
    RemarkPicGetAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemark = null;
  }
}
