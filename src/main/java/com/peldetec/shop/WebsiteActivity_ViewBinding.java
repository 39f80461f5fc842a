/*
 * Looks up each view that WebsiteActivity marks with @BindView inside a source view and writes it
 * into the activity's fields. It also attaches debouncing listeners to the menu and white-paper
 * views, and both listeners call onViewClick. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. unbind undoes all of this and works once only.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.Widget.WebExpandView;

/**
 * Binds the page's sections and sends menu and white-paper clicks to onViewClick.
 */
public class WebsiteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private WebsiteActivity target;

  /**
   * The menu view has no field in the activity, so it is held here only so unbind can remove its
   * listener.
   */
  private View tvMenuView;

  private View tvWhitePaperView;

  @UiThread
  public WebsiteActivity_ViewBinding(WebsiteActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebsiteActivity_ViewBinding(final WebsiteActivity target, View source) {
    this.target = target;

    View view;
    // The third argument only names the binding in the error that findRequiredView throws when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onViewClick'");
    tvMenuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run onViewClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.svPage = Utils.findRequiredViewAsType(source, R.id.sv_page, "field 'svPage'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_white_paper, "field 'tvWhitePaper' and method 'onViewClick'");
    // One lookup serves both the field and the click; castView checks that the view really is a
    // TextView.
    target.tvWhitePaper = Utils.castView(view, R.id.tv_white_paper, "field 'tvWhitePaper'", TextView.class);
    tvWhitePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvWhyTitle = Utils.findRequiredViewAsType(source, R.id.tv_why_title, "field 'tvWhyTitle'", TextView.class);
    target.rvWhy = Utils.findRequiredViewAsType(source, R.id.rv_why, "field 'rvWhy'", RecyclerView.class);
    target.tvApplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'tvApplyTitle'", TextView.class);
    target.rvApply = Utils.findRequiredViewAsType(source, R.id.rv_apply, "field 'rvApply'", RecyclerView.class);
    target.tvMaterialTitle = Utils.findRequiredViewAsType(source, R.id.tv_material_title, "field 'tvMaterialTitle'", TextView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.wevVideo = Utils.findRequiredViewAsType(source, R.id.wev_video, "field 'wevVideo'", WebExpandView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvFaqTitle = Utils.findRequiredViewAsType(source, R.id.tv_faq_title, "field 'tvFaqTitle'", TextView.class);
    target.wevFaq = Utils.findRequiredViewAsType(source, R.id.wev_faq, "field 'wevFaq'", WebExpandView.class);
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_team_title, "field 'tvTeamTitle'", TextView.class);
    target.wevTeam = Utils.findRequiredViewAsType(source, R.id.wev_team, "field 'wevTeam'", WebExpandView.class);
    target.tvJoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_join_title, "field 'tvJoinTitle'", TextView.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
    target.tvAngelTitle = Utils.findRequiredViewAsType(source, R.id.tv_angel_title, "field 'tvAngelTitle'", TextView.class);
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
    target.tvIncreaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_increase_title, "field 'tvIncreaseTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsiteActivity target = this.target;
    // A second unbind throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svPage = null;
    target.tvWhitePaper = null;
    target.tvWhyTitle = null;
    target.rvWhy = null;
    target.tvApplyTitle = null;
    target.rvApply = null;
    target.tvMaterialTitle = null;
    target.llNews = null;
    target.llAudio = null;
    target.wevVideo = null;
    target.llPic = null;
    target.tvFaqTitle = null;
    target.wevFaq = null;
    target.tvTeamTitle = null;
    target.wevTeam = null;
    target.tvJoinTitle = null;
    target.rvPost = null;
    target.tvAngelTitle = null;
    target.tvContactTitle = null;
    target.tvIncreaseTitle = null;
    target.tvPrice = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbinding.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvWhitePaperView.setOnClickListener(null);
    tvWhitePaperView = null;
  }
}
