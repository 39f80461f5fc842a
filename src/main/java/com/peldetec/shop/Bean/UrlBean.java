package com.peldetec.shop.Bean;

public class UrlBean {
}
