/*
 * Checks whether a string is a mobile number in the expected 11-digit form.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import java.util.regex.Pattern;

/**
 * 手机号工具
 */
public class PhoneUtils {
    /**
     * matches() needs the whole string to fit, so "13800000000" passes while a 12-digit string or
     * one with spaces fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 是否为 11 位、以 1 开头的手机号
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
