package com.peldetec.shop;

/**
 * 新增收货地址：EditAddressActivity 不带地址参数时即为新增
 */
public class AddAddressActivity extends EditAddressActivity {
}
