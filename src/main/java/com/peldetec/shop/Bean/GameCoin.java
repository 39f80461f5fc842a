/*
 * Declares an empty class with no fields, methods or state.
 */
package com.peldetec.shop.Bean;

public class GameCoin {
}
