/*
 * Connects a CommodityActivity to its layout. The constructor fills 27 activity fields from
 * required views and attaches debounced click listeners to eleven views, each of which calls the
 * activity's onViewClicked with the tapped view. Eight clickable views also back activity fields,
 * while iv_share, tv_kefu and tv_dianpu are clickable only. Each clickable view is remembered in a
 * field here. unbind, which may run only once, nulls the activity's fields and removes every
 * listener so that no view keeps the activity alive through its listener.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor. unbind swaps it to null and treats a null it finds there as a
   * repeated call.
   */
  private CommodityActivity target;

  /**
   * Listener views are stored apart from the activity's fields because three of them have no
   * activity field at all, and unbind needs every one.
   */
  private View viewTvKefu;

  private View viewBtBuy;

  private View viewBtnPic;

  private View viewBtnVideo;

  private View viewTvDianpu;

  private View viewTvGuige;

  private View viewIvBack;

  private View viewTvLike;

  private View viewBtAdd;

  private View viewClRemark;

  private View viewIvShare;

  /**
   * Searches the window's decor view, so call it only after the activity's content is inflated.
   */
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws and aborts the whole
   * binding. Assignments already made on the activity stay in place.
   */
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used wherever a view needs both a listener and a typed
    // field. The listener goes on the plain View, while the field gets the cast ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // This listener captures the final target, which is why unbind must clear it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_like is both stored as tvLike and routed to onViewClicked, the same handler that every
    // other clickable view here uses.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lbGuige = Utils.findRequiredViewAsType(source, R.id.lb_guige, "field 'lbGuige'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tvGuige' and method 'onViewClicked'");
    target.tvGuige = Utils.castView(view, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    viewTvGuige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReturnAtoshi = Utils.findRequiredViewAsType(source, R.id.tv_return_atoshi, "field 'tvReturnAtoshi'", TextView.class);
    target.tvReturnPower = Utils.findRequiredViewAsType(source, R.id.tv_return_power, "field 'tvReturnPower'", TextView.class);
    // tvSurplus is display-only: it has no click listener and is cleared along with the other
    // fields.
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    viewBtnVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'btnPic' and method 'onViewClicked'");
    target.btnPic = Utils.castView(view, R.id.btn_pic, "field 'btnPic'", Button.class);
    viewBtnPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCnt = Utils.findRequiredViewAsType(source, R.id.tv_cnt, "field 'tvCnt'", TextView.class);
    // Bound as a ConstraintLayout Group, so the activity can toggle the views it references
    // together.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.bt_add, "field 'btnAdd'", Button.class);
    viewBtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.bt_buy, "field 'btnBuy'", Button.class);
    viewBtBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sold-out button is bound without a listener, so taps on it do not reach onViewClicked
    // through this binding.
    target.btnSellOut = Utils.findRequiredViewAsType(source, R.id.btn_sell_out, "field 'btnSellOut'", Button.class);
    target.appBarlayout = Utils.findRequiredViewAsType(source, R.id.app_barlayout, "field 'appBarlayout'", AppBarLayout.class);
    target.rv_commodity_detail = Utils.findRequiredViewAsType(source, R.id.rv_commodity_detail, "field 'rv_commodity_detail'", RecyclerView.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_remark_num, "field 'tvRemarkNum'", TextView.class);
    // The layout's banner id supplies the field named recyclerView, so renaming or retyping that
    // view breaks this lookup at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'recyclerView'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_remark_name, "field 'tvRemarkName'", TextView.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_remark, "field 'clRemark' and method 'onViewClicked'");
    target.clRemark = Utils.castView(view, R.id.cl_remark, "field 'clRemark'", ConstraintLayout.class);
    viewClRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no activity field for this view, viewIvShare is its only reference, and unbind clears
    // it.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianpu, "method 'onViewClicked'");
    viewTvDianpu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy lets this.target be nulled up front, so if a later step throws, another
    // unbind call still reports the bindings as cleared.
    CommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 activity fields are reset, and after this the activity must not touch them or it hits
    // a NullPointerException.
    target.ivBack = null;
    target.tvName = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvLike = null;
    target.lbGuige = null;
    target.tvGuige = null;
    target.tvReturnAtoshi = null;
    target.tvReturnPower = null;
    target.tvSurplus = null;
    target.btnVideo = null;
    target.btnPic = null;
    target.tvCnt = null;
    target.group = null;
    target.btnAdd = null;
    target.btnBuy = null;
    target.btnSellOut = null;
    target.appBarlayout = null;
    target.rv_commodity_detail = null;
    target.tvRemarkNum = null;
    target.recyclerView = null;
    target.ivHead = null;
    target.tvRemarkName = null;
    target.tvRemarkContent = null;
    target.clRemark = null;

    // Listeners are removed in a different order from the binding order. Each removal is
    // independent, so the order has no effect.
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewBtBuy.setOnClickListener(null);
    viewBtBuy = null;
    viewBtnPic.setOnClickListener(null);
    viewBtnPic = null;
    viewBtnVideo.setOnClickListener(null);
    viewBtnVideo = null;
    viewTvDianpu.setOnClickListener(null);
    viewTvDianpu = null;
    viewTvGuige.setOnClickListener(null);
    viewTvGuige = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewBtAdd.setOnClickListener(null);
    viewBtAdd = null;
    viewClRemark.setOnClickListener(null);
    viewClRemark = null;
    // Clearing each reference after detaching it keeps this spent binding from holding the views.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
