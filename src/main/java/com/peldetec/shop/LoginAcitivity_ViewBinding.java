/*
 * Binds LoginAcitivity's tab and vp fields from a view tree, cast to CommonTabLayout and
 * ViewPager, and routes im_back clicks to onViewClicked. unbind clears these links once.
 */
package com.peldetec.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class LoginAcitivity_ViewBinding implements Unbinder {
  private LoginAcitivity target;

  private View view2131296903;

  public LoginAcitivity_ViewBinding(LoginAcitivity target) {
    // The activity window's decor view serves as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAcitivity_ViewBinding(final LoginAcitivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
    view2131296903 = view;
    // Debouncing drops rapid repeat clicks on the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAcitivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;

    // Removing the listener breaks the back view's hold on the activity.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
