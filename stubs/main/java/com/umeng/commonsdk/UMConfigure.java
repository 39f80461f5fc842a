// Stand-in for the Umeng analytics SDK (the served 9.8.9 fails bytecode verification under Robolectric):
// the analytics service itself is not rebuilt; init only records that the app configured it.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics stand-in: " + appKey + " / " + channel);
    }
}
