// Stand-in for RxTool's RxSPTool (not served): removes one key from a named SharedPreferences file.
package com.vondear.rxtool;

import android.content.Context;

public class RxSPTool {

    public static void remove(Context context, String spName, String key) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
