package com.peldetec.shop.Bean;

public class ProductClass23 {
}
