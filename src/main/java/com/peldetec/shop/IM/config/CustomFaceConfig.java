package com.peldetec.shop.IM.config;

/**
 * 自定义表情配置；本应用不加自定义表情，用默认值
 */
public class CustomFaceConfig {
}
