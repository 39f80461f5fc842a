/*
 * Keeps static entry points for the IM layer. init stores the application context and config, then
 * starts TIMManager with the config's SDK settings. login wraps the SDK callback in
 * IUIKitCallBack. getConfigs hands out the stored config or a default one. init must run before
 * login and before getAppContext is useful.
 */
package com.peldetec.shop.IM;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.peldetec.shop.IM.base.IUIKitCallBack;
import com.peldetec.shop.IM.config.TUIKitConfigs;

/**
 * IM 界面组件入口：初始化 SDK、登录。
 */
public class TUIKit {
    /**
     * Set only by init, so it stays null until init has run.
     */
    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context;
        sConfigs = configs;
        TIMManager.getInstance().init(context, configs.getSdkConfig());
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        // Turns the SDK result into IUIKitCallBack. Errors are tagged with module "TUIKit", and
        // success carries null data.
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * 退出登录后调用；会话和消息都在 SDK 里，这里没有缓存要清
     */
    public static void unInit() {
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        // If init has not stored a config yet, this creates an empty one, so callers never get
        // null here. A later init replaces it with the config it is given.
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }
}
