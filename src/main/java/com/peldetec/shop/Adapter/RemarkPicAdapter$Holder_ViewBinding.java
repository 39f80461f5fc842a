/*
 * Wires the picture view and the delete icon of a RemarkPicAdapter.Holder to their layout ids, and
 * can later null them out. ButterKnife.bind in the holder constructor finds this class by name.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class RemarkPicAdapter$Holder_ViewBinding implements Unbinder {
  private RemarkPicAdapter.Holder target;

  public RemarkPicAdapter$Holder_ViewBinding(RemarkPicAdapter.Holder target, View source) {
    this.target = target;

    // Throws if the inflated row has no ImageView under either id.
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'ivRemark'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call fails at the check below because target is already null.
    RemarkPicAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemark = null;
    target.ivDel = null;
  }
}
