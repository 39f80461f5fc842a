package com.peldetec.shop.IM.config;

/**
 * 通用配置；本应用全用默认值
 */
public class GeneralConfig {
}
