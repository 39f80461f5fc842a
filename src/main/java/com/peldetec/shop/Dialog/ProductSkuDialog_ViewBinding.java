/*
 * Binds a ProductSkuDialog to the layout it inflates, filling thirteen view fields by id, and
 * unbind() nulls the same thirteen. The dialog reaches this class through ButterKnife.bind(this)
 * in onCreate, so its view fields are null before that call.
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
import com.peldetec.shop.View.SkuSelectScrollView;
import com.peldetec.shop.Widget.Num;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  private ProductSkuDialog target;

  /**
   * Uses the dialog itself as the view root, so ids are searched among its own descendants.
   */
  public ProductSkuDialog_ViewBinding(ProductSkuDialog dialog) {
    this(dialog, dialog);
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException naming the field, so the
   * layout must contain all thirteen ids.
   */
  public ProductSkuDialog_ViewBinding(ProductSkuDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.skuSelectScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'skuSelectScrollView'", SkuSelectScrollView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnAddCart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    target.skuInfo = Utils.findRequiredViewAsType(source, R.id.tv_sku_info, "field 'skuInfo'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", Num.class);
    target.skuQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sku_quantity, "field 'skuQuantity'", TextView.class);
    // Price text comes from tv_sku_selling_price and the bottom container from type2, while
    // ProductSkuDialogNew's binding uses tv_sku_price and ll_btm_bar.
    target.skuPrice = Utils.findRequiredViewAsType(source, R.id.tv_sku_selling_price, "field 'skuPrice'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // btnOk is bound from btn_buy, so that id is required in the layout as well.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnOk'", Button.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'llType2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductSkuDialog target = this.target;
    // Throws on a second unbind(), because the first call nulled target before clearing the
    // fields.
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
    target.btnOk = null;
    target.llType2 = null;
  }
}
