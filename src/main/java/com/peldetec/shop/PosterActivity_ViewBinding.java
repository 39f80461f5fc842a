/*
 * Binds PosterActivity's pager and parent layout by id, and routes taps on the back, save and
 * share views to onViewClicked. The one-argument constructor uses the window's decor view as the
 * lookup root. Each required lookup throws with its description if the id is absent or the type
 * does not match. The three click views are kept only so unbind can detach their listeners. unbind
 * clears the target first, so a second call throws IllegalStateException instead of working on
 * cleared state.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosterActivity_ViewBinding implements Unbinder {
  private PosterActivity target;

  private View ivBackClickView;

  private View tvSaveClickView;

  private View tvShareClickView;

  public PosterActivity_ViewBinding(PosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    // These two are the only view fields set here; the poster widgets come from the page layouts
    // in initView.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    // Listener-only lookups: the clicked view is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareClickView = view;
    // Debouncing drops rapid repeat taps, so one tap saves or shares once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.parent = null;

    // Removing listeners drops the anonymous classes' reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
  }
}
