/*
 * Binds the ten view fields of RemarkProductAdapter.ViewHolder to views found by id inside one row
 * view, and clears them again through ButterKnife's Unbinder contract. The constructor looks up
 * each id in source and casts it to the field's declared type. unbind nulls every field and works
 * only once per instance.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.View.StarLevelView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemarkProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RemarkProductAdapter.ViewHolder target;

  public RemarkProductAdapter$ViewHolder_ViewBinding(RemarkProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type, so the row layout must contain all ten ids with matching view classes.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarLevelView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.tvAddRemarkTime = Utils.findRequiredViewAsType(source, R.id.tv_add_remark_time, "field 'tvAddRemarkTime'", TextView.class);
    target.tvAddRemark = Utils.findRequiredViewAsType(source, R.id.tv_add_remark, "field 'tvAddRemark'", TextView.class);
    target.rvAddPic = Utils.findRequiredViewAsType(source, R.id.rv_add_pic, "field 'rvAddPic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemarkProductAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly here instead of silently nulling fields of a holder that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the holder be released even if a later line fails.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.star = null;
    target.tvDate = null;
    target.tvAttr = null;
    target.tvRemark = null;
    target.rvPic = null;
    target.tvAddRemarkTime = null;
    target.tvAddRemark = null;
    target.rvAddPic = null;
  }
}
