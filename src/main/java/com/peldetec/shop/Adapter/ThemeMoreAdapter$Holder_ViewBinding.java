/*
 * Fills the four view fields of a ThemeMoreAdapter.Holder from its item view by id, and nulls them
 * again in unbind. Each lookup throws if the id is missing or the view is not of the stated class,
 * and the error message names the field.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class ThemeMoreAdapter$Holder_ViewBinding implements Unbinder {
  private ThemeMoreAdapter.Holder target;

  public ThemeMoreAdapter$Holder_ViewBinding(ThemeMoreAdapter.Holder target, View source) {
    this.target = target;

    target.theme = Utils.findRequiredViewAsType(source, R.id.theme_pic, "field 'theme'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvName'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_selct, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThemeMoreAdapter.Holder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.theme = null;
    target.tvName = null;
    target.ivDel = null;
    target.ivSelect = null;
  }
}
