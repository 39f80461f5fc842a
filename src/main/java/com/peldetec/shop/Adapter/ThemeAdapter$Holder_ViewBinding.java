/*
 * Connects a theme row's picture, name and selection mark to the holder's fields, and nulls them
 * on unbind.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ThemeAdapter$Holder_ViewBinding implements Unbinder {
  private ThemeAdapter.Holder target;

  public ThemeAdapter$Holder_ViewBinding(ThemeAdapter.Holder target, View source) {
    // The mark is looked up by R.id.iv_selct into ivSelect. A missing view or a wrong type throws
    // when the holder is created.
    this.target = target;

    target.theme = Utils.findRequiredViewAsType(source, R.id.theme_pic, "field 'theme'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_selct, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThemeAdapter.Holder target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theme = null;
    target.tvName = null;
    target.ivSelect = null;
  }
}
