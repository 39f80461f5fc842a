package com.peldetec.shop;

/**
 * 身份证实名认证填写页，即 RealNameActivity
 */
public class RealNameFillActivity extends RealNameActivity {
}
