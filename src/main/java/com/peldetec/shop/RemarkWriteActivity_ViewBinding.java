/*
 * Binds the views of RemarkWriteActivity by id, routes the commit and back buttons to its
 * onViewClick, and undoes all of this in unbind. Each lookup uses findRequiredViewAsType, whose
 * description string names the field in the error raised when a view is missing or has the wrong
 * type. The one-argument constructor binds against the window's decor view, so it needs the layout
 * to be set first. Both buttons get DebouncingOnClickListener instances, which suppress rapid
 * repeat clicks, so one tap on commit cannot start two uploads.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.peldetec.shop.Utils.XCRoundRectImageView;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class RemarkWriteActivity_ViewBinding implements Unbinder {
  private RemarkWriteActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View  commitRemarkView;
  private View   backView;

  public RemarkWriteActivity_ViewBinding(RemarkWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkWriteActivity_ViewBinding(final RemarkWriteActivity target, View source) {
    this.target = target;

    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.tvAnonymous = Utils.findRequiredViewAsType(source, R.id.tv_anonymous, "field 'tvAnonymous'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ExtendedEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);
    target.srbAll = Utils.findRequiredViewAsType(source, R.id.rtb_all, "field 'srbAll'", ScaleRatingBar.class);
    target.srbDescribe = Utils.findRequiredViewAsType(source, R.id.rtb_describe, "field 'srbDescribe'", ScaleRatingBar.class);
    target.srbExpress = Utils.findRequiredViewAsType(source, R.id.rtb_express, "field 'srbExpress'", ScaleRatingBar.class);
    target.srbService = Utils.findRequiredViewAsType(source, R.id.rtb_service, "field 'srbService'", ScaleRatingBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", XCRoundRectImageView.class);
    target.grpAdd = Utils.findRequiredViewAsType(source, R.id.grp_add, "field 'grpAdd'", Group.class);
    // The same local is reused for both buttons, while the fields keep the references.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit_remark, "method 'onViewClick'");
    commitRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

  }

  /**
   * Nulls target first, so a second call throws IllegalStateException instead of clearing twice.
   * It then clears every bound field and both listeners, and those listeners held the activity
   * through target.
   */
  @Override
  public void unbind() {
    RemarkWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAnonymous = null;
    target.tvAnonymous = null;
    target.etRemark = null;
    target.tvTitle = null;
    target.tvContentAll = null;
    target.srbAll = null;
    target.srbDescribe = null;
    target.srbExpress = null;
    target.srbService = null;
    target.rv = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.ivCover = null;
    target.grpAdd = null;

    commitRemarkView.setOnClickListener(null);
    commitRemarkView = null;
    backView.setOnClickListener(null);
    backView = null;

  }
}
