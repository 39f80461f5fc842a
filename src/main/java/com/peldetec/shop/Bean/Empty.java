package com.peldetec.shop.Bean;

/**
 * An empty request or response body.
 */
public class Empty {
}
