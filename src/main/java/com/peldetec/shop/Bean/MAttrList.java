/*
 * Pairs one MAttr with one MValue in two independently settable fields; each reads null until its
 * setter is called.
 */
package com.peldetec.shop.Bean;

public class MAttrList {
    private MAttr mAttr;
    private MValue mValue;

    public MAttr getmAttr() {
        return mAttr;
    }

    public void setmAttr(MAttr mAttr) {
        this.mAttr = mAttr;
    }

    public MValue getmValue() {
        return mValue;
    }

    public void setmValue(MValue mValue) {
        this.mValue = mValue;
    }
}
