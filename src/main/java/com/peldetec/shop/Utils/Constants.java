/*
 * Collects the string keys the app shares between intents, bundles and stored preferences, plus
 * one display label, so every sender and reader uses the same key.
 */
package com.peldetec.shop.Utils;

public class Constants {
    public static final String INTENT_WENAN = "INTENT_WENAN";
    public static final String COMMUNICATION_SERVICE = "COMMUNICATION_SERVICE";
    public static final String BUNDLE_KEY_SERVICE = "BUNDLE_KEY_SERVICE";
    /**
     * User-visible label for online customer service, not a key.
     */
    public static final String ON_LINE_SERVICE_NAME = "在线客服";
    public static final String BUNDLE_COMMODITY_INFO = "BUNDLE_COMMODITY_INFO";

    // keys
    public static final String ROOM = "room";
    public static final String LOGOUT = "logout";
    // 是否自动登录
    public static final String AUTO_LOGIN = "auto_login";
    // 用户名
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String ICON_URL = "icon_url";
    // 保存聊天的用户信息
    public static final String CHAT_INFO = "chatInfo";

    // 用户信息
    public static final String USERINFO = "userInfo";
}
