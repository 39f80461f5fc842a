package com.peldetec.shop.Utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

/**
 * formatString fills a string resource with two values marked up in red; buildSpannedText turns
 * that markup into styled text.
 */
public class SpannableStringUtils {
    private static final String RED = "<font color='#f93b01'>%s</font>";

    public static String formatString(Context context, int resId, String first, String second) {
        return context.getString(resId, String.format(RED, first), String.format(RED, second));
    }

    public static Spanned buildSpannedText(String html) {
        return Html.fromHtml(html);
    }
}
