/*
 * An empty class: an instance holds no values and exposes no getters.
 */
package com.peldetec.shop.Bean;

public class RealNameResult {
}
