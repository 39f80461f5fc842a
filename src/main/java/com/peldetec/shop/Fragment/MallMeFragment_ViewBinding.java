/*
 * Wires MallMeFragment's annotated fields to views in its layout and sends clicks from six views
 * to onViewClick. The constructor looks up every view and attaches listeners; unbind reverses
 * this, nulling the fragment's fields and removing each listener through the references kept here.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peldetec.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallMeFragment_ViewBinding implements Unbinder {
  private MallMeFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View tvFavView;
  private View tvHistoryView;
  private View lbFavView;
  private View ivSettingView;
  private View lbHistoryView;
  private View ivServiceView;

  /**
   * Each required lookup throws if the layout lacks the id. tv_fav and tv_history are found once
   * and used both as a field and as a click source.
   */
  public MallMeFragment_ViewBinding(final MallMeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_fav, "field 'tvFavCnt' and method 'onViewClick'");
    target.tvFavCnt = Utils.castView(view, R.id.tv_fav, "field 'tvFavCnt'", TextView.class);
    tvFavView = view;
    // This listener ignores repeat clicks until the main thread's next pass, so a fast double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistoryCnt' and method 'onViewClick'");
    target.tvHistoryCnt = Utils.castView(view, R.id.tv_history, "field 'tvHistoryCnt'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.decorView = Utils.findRequiredView(source, R.id.parent, "field 'decorView'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.lb_fav, "method 'onViewClick'");
    lbFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_history, "method 'onViewClick'");
    lbHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClick'");
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of acting twice.
   */
  @Override
  public void unbind() {
    MallMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the fragment's asynchronous callbacks check its views for null
    // before use.
    target.tvFavCnt = null;
    target.tvNickname = null;
    target.tvHistoryCnt = null;
    target.ivHead = null;
    target.decorView = null;
    target.vp = null;
    target.tab = null;

    // Removing listeners stops each view from holding a path back to the fragment after unbinding.
    tvFavView.setOnClickListener(null);
    tvFavView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    lbFavView.setOnClickListener(null);
    lbFavView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    lbHistoryView.setOnClickListener(null);
    lbHistoryView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
  }
}
