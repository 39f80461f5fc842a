/*
 * Binds `MallClassifyFragment`'s four views by id when constructed and clears them on `unbind`,
 * which may run only once.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class MallClassifyFragment_ViewBinding implements Unbinder {
  private MallClassifyFragment target;

  public MallClassifyFragment_ViewBinding(MallClassifyFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent from the layout or the view has another
    // type.
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallClassifyFragment target = this.target;
    // A second `unbind` throws, because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
