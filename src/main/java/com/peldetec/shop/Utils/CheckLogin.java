/*
 * Treats the user as logged in exactly when the stored "token" preference is non-empty. The
 * overload taking a Context also opens the login screen and shows a toast when no token is found.
 */
package com.peldetec.shop.Utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.peldetec.shop.LoginAcitivity;

public class CheckLogin {

    /**
     * 检查是否登录，未登录时跳转登录页
     *
     * @param context
     * @return true == 已经登录
     * @return false == 未登录
     */
    public static boolean isLogined(Context context) {
        String token = PrefTool.getString("token");
        // Both a null and an empty token count as logged out.
        if (TextUtils.isEmpty(token)) {
            // The login screen is started from the caller's context before false is returned.
            context.startActivity(new Intent(context, LoginAcitivity.class));
            ToastUtils.showToast(context, "登陆解锁好物聚全部功能");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查是否登录
     *
     * @return true == 已经登录
     * @return false == 未登录
     */
    public static boolean isLogined() {
        String token = PrefTool.getString("token");
        if (TextUtils.isEmpty(token)) {
            return false;
        } else {
            return true;
        }
    }
}
