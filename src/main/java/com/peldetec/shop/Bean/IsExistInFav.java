package com.peldetec.shop.Bean;

/**
 * Whether a product is in the favourites, and the favourite's id when it is.
 */
public class IsExistInFav {
    private boolean exist;
    private int collectShopId;

    public boolean isExist() {
        return exist;
    }

    public int getCollectShopId() {
        return collectShopId;
    }
}
