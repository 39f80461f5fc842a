/*
 * Forwards an error-level message with its tag to Android's Log.
 */
package com.peldetec.shop.Utils;

import android.util.Log;

public class DemoLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
