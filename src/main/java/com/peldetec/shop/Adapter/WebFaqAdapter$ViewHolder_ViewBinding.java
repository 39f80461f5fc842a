/*
 * Binds the five FAQ row views of a WebFaqAdapter.ViewHolder by id, each checked against its
 * declared type, and nulls them all in unbind. A missing id or a wrong view type throws at bind
 * time with the field name in the message, so the inflated layout must carry all five ids.
 */
package com.peldetec.shop.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;

public class WebFaqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WebFaqAdapter.ViewHolder target;

  public WebFaqAdapter$ViewHolder_ViewBinding(WebFaqAdapter.ViewHolder target, View source) {
    this.target = target;

    // The question row is a ConstraintLayout; the adapter uses it as the tap target that toggles
    // the answer.
    target.clQuestion = Utils.findRequiredViewAsType(source, R.id.cl_question, "field 'clQuestion'", ConstraintLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebFaqAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clQuestion = null;
    target.tvQuestion = null;
    target.tvAnswer = null;
    target.ivArrow = null;
    target.llAnswer = null;
  }
}
