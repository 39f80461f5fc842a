package com.peldetec.shop.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident ID number (GB 11643): 18 characters, a province code, a real birth
 * date and the ISO 7064 MOD 11-2 check character.
 */
public class IdCardVerification {
    private static final String VALID = "该身份证有效！";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,";

    /**
     * VALID for a correct number, otherwise the reason it is wrong. Letters must be upper case.
     */
    public static String IDCardValidate(String id) throws ParseException {
        if (!id.matches("\\d{17}[0-9X]")) {
            return "身份证号码应为18位，前17位为数字";
        }
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return "身份证出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return VALID;
    }
}
