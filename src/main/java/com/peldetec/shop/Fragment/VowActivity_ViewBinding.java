/*
 * Connects VowActivity's annotated fields and click handler to views in a layout. The constructor
 * looks up each view by id, assigns it to the target's field and gives the clickable ones a
 * debouncing listener that calls target.onViewClicked. unbind undoes this: it nulls the target's
 * fields and removes those listeners, and it can run only once.
 */
package com.peldetec.shop.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peldetec.shop.R;

public class VowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VowActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their click listeners.
   */
  private View rbChainView;
  private View rbMineView;
  private View ivBackView;
  private View ivTopView;
  private View tvVowView;
  private View tvLoveView;
  private View tvMarriageView;

  public VowActivity_ViewBinding(VowActivity target) {
    // Looks up views in the activity's whole window, through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VowActivity_ViewBinding(final VowActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The required-view lookup fails with a message naming the field and method when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.rb_chain, "field 'rbChain' and method 'onViewClicked'");
    target.rbChain = Utils.castView(view, R.id.rb_chain, "field 'rbChain'", RadioButton.class);
    rbChainView = view;
    // The debouncing listener ignores rapid repeat clicks before passing a click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.btn_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // tv_vow, tv_love and tv_marriage get only a click listener; VowActivity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_vow, "method 'onViewClicked'");
    tvVowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love, "method 'onViewClicked'");
    tvLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marriage, "method 'onViewClicked'");
    tvMarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VowActivity target = this.target;
    // Calling unbind a second time fails with IllegalStateException because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
    target.rbChain = null;
    target.rbMine = null;
    target.tvNumber = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivTop = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    rbChainView.setOnClickListener(null);
    rbChainView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvVowView.setOnClickListener(null);
    tvVowView = null;
    tvLoveView.setOnClickListener(null);
    tvLoveView = null;
    tvMarriageView.setOnClickListener(null);
    tvMarriageView = null;
  }
}
