package com.peldetec.shop.Helper;

/**
 * Declares an empty class with no fields and no methods.
 */
public class MyImageGetter {
}
