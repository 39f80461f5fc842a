/*
 * Connects ProductRemarkActivity's annotated fields and back-arrow handler to its layout. The
 * constructor looks up each id under a root view, casts it to the field's type and assigns it. It
 * then wires the back arrow through a debouncing listener to onViewClicked. unbind undoes all of
 * this and may run only once per binding.
 */
package com.peldetec.shop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductRemarkActivity_ViewBinding implements Unbinder {
  private ProductRemarkActivity target;

  private View ivBackView;

  public ProductRemarkActivity_ViewBinding(ProductRemarkActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProductRemarkActivity_ViewBinding(final ProductRemarkActivity target, View source) {
    this.target = target;

    // Each description names the target field, so a missing or mistyped view can be identified
    // from the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.rbHavePicture = Utils.findRequiredViewAsType(source, R.id.rb_have_pictures, "field 'rbHavePicture'", RadioButton.class);
    target.rbAppendRemark = Utils.findRequiredViewAsType(source, R.id.rb_append_remark, "field 'rbAppendRemark'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_remark_tag, "field 'mRadioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the clicked view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductRemarkActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.refresh = null;
    target.rbAll = null;
    target.rbNew = null;
    target.rbHavePicture = null;
    target.rbAppendRemark = null;
    target.mRadioGroup = null;

    // Removing the listener drops the anonymous listener's reference to the activity, along with
    // the stored view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
