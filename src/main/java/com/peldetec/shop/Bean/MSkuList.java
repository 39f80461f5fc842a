/*
 * Pairs one MSku with one MAttrList, each stored and returned as the same reference and null until
 * set.
 */
package com.peldetec.shop.Bean;

public class MSkuList {
    private MSku mSku;
    private MAttrList mAttrList;


    public MSku getmSku() {
        return mSku;
    }

    public void setmSku(MSku mSku) {
        this.mSku = mSku;
    }

    public MAttrList getmAttrList() {
        return mAttrList;
    }

    public void setmAttrList(MAttrList mAttrList) {
        this.mAttrList = mAttrList;
    }
}
