package com.peldetec.shop.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Millisecond timestamp as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(time));
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTodayDateTime() {
        return formatDate(System.currentTimeMillis());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" back to milliseconds; 0 when the text does not parse.
     */
    public static long getTime(String date) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A duration in milliseconds as "HH:mm:ss", e.g. 3725000 gives "01:02:05".
     */
    public static String stringForTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
