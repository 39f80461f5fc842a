/*
 * Thin logging helper that forwards error messages to Android's Log.e under the given tag.
 */
package com.peldetec.shop.IM.utils;

import android.util.Log;

public class TUIKitLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
