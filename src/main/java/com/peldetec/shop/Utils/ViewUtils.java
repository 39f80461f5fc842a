package com.peldetec.shop.Utils;

public class ViewUtils {
    private static long lastClickTime;

    /**
     * True when called again within 800 ms of the last accepted call.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 800) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
