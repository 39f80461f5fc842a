package com.peldetec.shop.Bean;

import java.util.List;

/**
 * Products whose name matches a search.
 */
public class ProductSearch {
    private List<ProductMapListBean> productMapList;

    public List<ProductMapListBean> getProductMapList() {
        return productMapList;
    }

    /**
     * One found product: the same fields as a product of the home list.
     */
    public static class ProductMapListBean extends CommodityNew.ProductBeanX.ListBean {
    }
}
