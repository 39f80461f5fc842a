package com.peldetec.shop.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldetec.shop.GlobalLication;

/**
 * The session and settings store ("token", "userid", "theme", ...): one SharedPreferences file of
 * the application. GlobalLication.getlication() is used because it is set at the start of
 * onCreate, while getContext() stays null until its end.
 */
public class PrefTool {
    private static final String NAME = "shop";

    private static SharedPreferences sp() {
        return GlobalLication.getlication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
