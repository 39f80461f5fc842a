/*
 * Binds ten TextView fields of a WebDrawer to their views by id and gives each view a click
 * listener that forwards to target.onViewClick, so all ten share one click handler that tells them
 * apart by the View passed in. The constructor does every lookup and listener setup in one pass.
 * unbind is the reverse step: it clears the target's fields and the listeners. Each view is also
 * kept in a field of its own so unbind can still reach it after target has been set to null.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebDrawer_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private WebDrawer target;

  /**
   * Kept only so unbind can remove this view's listener; the other nine view fields below serve
   * the same purpose for their views.
   */
  private View topClick;
  private View whyClick;
  private View increaseClick;
  private View applyClick;
  private View materialClick;
  private View faqClick;
  private View teamClick;
  private View joinClick;
  private View angelClick;
  private View contactClick;

  /**
   * Uses the target itself as the view tree to search, so WebDrawer must itself be a View whose
   * children include all ten ids.
   */
  public WebDrawer_ViewBinding(WebDrawer target) {
    this(target, target);
  }

  public WebDrawer_ViewBinding(final WebDrawer target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not a TextView; the message strings name the field and method for that error. Each of the
    // ten blocks below repeats this lookup, cast, store and listener step for one id.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClick'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    topClick = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a fast double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_why, "field 'tvWhy' and method 'onViewClick'");
    target.tvWhy = Utils.castView(view, R.id.tv_why, "field 'tvWhy'", TextView.class);
    whyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_increase, "field 'tvIncrease' and method 'onViewClick'");
    target.tvIncrease = Utils.castView(view, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    increaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    applyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onViewClick'");
    target.tvMaterial = Utils.castView(view, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    materialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_faq, "field 'tvFaq' and method 'onViewClick'");
    target.tvFaq = Utils.castView(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    faqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClick'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    teamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    joinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_angel, "field 'tvAngel' and method 'onViewClick'");
    target.tvAngel = Utils.castView(view, R.id.tv_angel, "field 'tvAngel'", TextView.class);
    angelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    contactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebDrawer target = this.target;
    // A second call finds target already null and throws instead of touching the cleared fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the target's fields; the local copy above is
    // still used to null those fields.
    this.target = null;

    target.tvTop = null;
    target.tvWhy = null;
    target.tvIncrease = null;
    target.tvApply = null;
    target.tvMaterial = null;
    target.tvFaq = null;
    target.tvTeam = null;
    target.tvJoin = null;
    target.tvAngel = null;
    target.tvContact = null;

    // Removing the listener drops the link from the view to the anonymous listener, which holds
    // target. The stored view reference is then dropped as well.
    topClick.setOnClickListener(null);
    topClick = null;
    whyClick.setOnClickListener(null);
    whyClick = null;
    increaseClick.setOnClickListener(null);
    increaseClick = null;
    applyClick.setOnClickListener(null);
    applyClick = null;
    materialClick.setOnClickListener(null);
    materialClick = null;
    faqClick.setOnClickListener(null);
    faqClick = null;
    teamClick.setOnClickListener(null);
    teamClick = null;
    joinClick.setOnClickListener(null);
    joinClick = null;
    angelClick.setOnClickListener(null);
    angelClick = null;
    contactClick.setOnClickListener(null);
    contactClick = null;
  }
}
