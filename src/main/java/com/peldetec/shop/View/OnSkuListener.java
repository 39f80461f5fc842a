package com.peldetec.shop.View;

import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SelectSkuAttr;

/**
 * Selection events of SkuSelectScrollView.
 */
public interface OnSkuListener {
    /**
     * A value was deselected.
     */
    void onUnselected(SelectSkuAttr selectSkuAttr);

    /**
     * A value was selected but some attribute is still open.
     */
    void onSelect(SelectSkuAttr selectSkuAttr);

    /**
     * Every attribute has a value and they name this sku.
     */
    void onSkuSelected(Product.SkuListBean selectedSku);
}
