/*
 * Looks up views in the fragment's root view and stores them in VowFragment's fields, and sends
 * clicks on seven of those views to the one VowFragment.onViewClicked(View). Each required lookup
 * throws if the id is missing from the layout or the view has the wrong type, so a changed layout
 * fails when binding rather than later. The clickable views are also kept in this object so
 * unbind() can detach their listeners. unbind() clears the fragment's fields and listeners and may
 * be called only once.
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

public class VowFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), so a null value means the bindings have
   * already been cleared.
   */
  private VowFragment target;

  /**
   * These references exist only so unbind() can remove listeners; three of them (tvVow, tvLove,
   * tvMarriage) have no field on the fragment and could not be reached any other way.
   */
  private View rbChainView;
  private View rbMineView;
  private View ivBackView;
  private View ivTopView;
  private View tvVowView;
  private View tvLoveView;
  private View tvMarriageView;

  public VowFragment_ViewBinding(final VowFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // The description string appears in the exception message when the lookup fails, naming both
    // the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.rb_chain, "field 'rbChain' and method 'onViewClicked'");
    target.rbChain = Utils.castView(view, R.id.rb_chain, "field 'rbChain'", RadioButton.class);
    rbChainView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until a re-enable
    // posted to the main thread has run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field ivTop is bound to the id btn_top; renaming either side means updating the id and
    // the description string together.
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.btn_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
    // No field is bound for this view, so onViewClicked must tell it apart by the View it
    // receives, such as by its id.
    view = Utils.findRequiredView(source, R.id.tv_vow, "method 'onViewClicked'");
    tvVowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love, "method 'onViewClicked'");
    tvLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marriage, "method 'onViewClicked'");
    tvMarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VowFragment target = this.target;
    // A second call finds target already null and throws here instead of touching views that may
    // already be gone.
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

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable after unbinding.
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
