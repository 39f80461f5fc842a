/*
 * Binds a ProductSkuDialogNew to its layout by looking up twelve required views by id and storing
 * them in the dialog's fields. unbind() clears the same twelve fields. No click listeners are
 * attached here; the dialog wires its close icon itself in onCreate.
 */
package com.peldetec.shop.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetec.shop.R;
import com.peldetec.shop.Widget.Num;
import com.peldetec.shop.Widget.SkuWidget;

public class ProductSkuDialogNew_ViewBinding implements Unbinder {
  private ProductSkuDialogNew target;

  /**
   * Treats the dialog as the view root, so ids are found among its own descendants.
   */
  public ProductSkuDialogNew_ViewBinding(ProductSkuDialogNew target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException naming the field when its id is missing or the view
   * has another type. skuPrice comes from tv_sku_price and llType2 from ll_btm_bar, which differ
   * from the ids in ProductSkuDialog's binding.
   */
  public ProductSkuDialogNew_ViewBinding(ProductSkuDialogNew target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.skuSelectScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'skuSelectScrollView'", SkuWidget.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnAddCart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    target.skuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'skuInfo'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", Num.class);
    target.skuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'skuQuantity'", TextView.class);
    target.skuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'skuPrice'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_btm_bar, "field 'llType2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductSkuDialogNew target = this.target;
    // Only one unbind() is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ll = null;
    target.skuSelectScrollView = null;
    target.btnSubmit = null;
    target.btnAddCart = null;
    target.skuInfo = null;
    target.num = null;
    target.skuQuantity = null;
    target.skuPrice = null;
    target.ivProduct = null;
    target.tvUnit = null;
    target.llType2 = null;
  }
}
