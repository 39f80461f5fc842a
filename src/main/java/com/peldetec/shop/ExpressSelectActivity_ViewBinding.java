/*
 * Binds the list and title views of the express-select screen onto the activity's fields, and
 * unbind clears them again. The one-argument constructor searches the activity window's decor view
 * for both views.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpressSelectActivity_ViewBinding implements Unbinder {
  private ExpressSelectActivity target;

  @UiThread
  public ExpressSelectActivity_ViewBinding(ExpressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressSelectActivity_ViewBinding(ExpressSelectActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressSelectActivity target = this.target;
    // A null target means unbind has already run, so a second call fails at once instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
  }
}
