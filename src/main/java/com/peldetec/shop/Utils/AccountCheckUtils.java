package com.peldetec.shop.Utils;

import java.util.regex.Pattern;

/**
 * Checks an account typed by the user: a mainland mobile number or an e-mail address.
 */
public class AccountCheckUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * "OK" for a valid account, otherwise the message to show.
     */
    public static String checkAccount(String account) {
        if (account.isEmpty()) {
            return "请输入手机号或邮箱";
        }
        if (PHONE.matcher(account).matches() || EMAIL.matcher(account).matches()) {
            return "OK";
        }
        return account.contains("@") ? "邮箱格式不正确" : "手机号格式不正确";
    }
}
