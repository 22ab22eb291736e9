/*
 * Null-aware string checks, and conversion of any object to a non-null string.
 */
package app.purchase.a571xz.com.myandroidframe.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 全部不为空时返回 true
     */
    public static boolean allNotEmpty(String... strings) {
        // Stops at the first null or empty argument; with no arguments the loop is skipped and the
        // result is true.
        for (String s : strings) {
            if (isEmpty(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * null 转成 ""，其余转成字符串
     */
    public static String toNonNullString(Object o) {
        return o == null ? "" : o.toString();
    }
}
