/*
 * Shows long or short toasts using the application context from TUIKit, so callers need no
 * Activity or Fragment context.
 */
package com.peldetec.shop.IM.utils;

import android.widget.Toast;

import com.peldetec.shop.IM.TUIKit;

public class ToastUtil {

    public static void toastLongMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void toastShortMessage(String message) {
        Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
