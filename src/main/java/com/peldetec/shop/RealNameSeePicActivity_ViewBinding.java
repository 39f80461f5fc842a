/*
 * Connects RealNameSeePicActivity's single image field to the layout. The iv_pic view is looked up
 * once, used both as the ivPic field and as the click target, and given a debouncing listener that
 * forwards to onViewClick. unbind clears the field and detaches that listener.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameSeePicActivity_ViewBinding implements Unbinder {
  private RealNameSeePicActivity target;

  private View ivPicView;

  public RealNameSeePicActivity_ViewBinding(RealNameSeePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameSeePicActivity_ViewBinding(final RealNameSeePicActivity target, View source) {
    this.target = target;

    View view;
    // The description covers both uses of this view, the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    RealNameSeePicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
