/*
 * Connects MyFriendActivity's annotated fields and its click handler to views. The constructor
 * looks up each required view by id, casts it into the matching field, and gives both radio
 * buttons, the back icon and the invite-me label a debouncing listener that calls onViewClicked.
 * The clicked views are kept so unbind can detach their listeners; unbind clears every bound field
 * and may run only once.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldetec.shop.View.SearchViewLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  private View rbRealNameView;
  private View rbNotRealNameView;
  private View imBackView;
  private View tvInviteMeView;

  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string names the
    // field in that error.
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_real_name, "field 'rbRealName' and method 'onViewClicked'");
    target.rbRealName = Utils.castView(view, R.id.rb_real_name, "field 'rbRealName'", RadioButton.class);
    rbRealNameView = view;
    // The debouncing listener ignores a repeat click until the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_real_name, "field 'rbNotRealName' and method 'onViewClicked'");
    target.rbNotRealName = Utils.castView(view, R.id.rb_not_real_name, "field 'rbNotRealName'", RadioButton.class);
    rbNotRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'vpContent'", ViewPager.class);
    target.searchViewLayout = Utils.findRequiredViewAsType(source, R.id.search_view_container, "field 'searchViewLayout'", SearchViewLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_me, "method 'onViewClicked'");
    tvInviteMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMember = null;
    target.tvIncrease = null;
    target.rbRealName = null;
    target.rbNotRealName = null;
    target.vpContent = null;
    target.searchViewLayout = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    rbRealNameView.setOnClickListener(null);
    rbRealNameView = null;
    rbNotRealNameView.setOnClickListener(null);
    rbNotRealNameView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvInviteMeView.setOnClickListener(null);
    tvInviteMeView = null;
  }
}
