package app.purchase.a571xz.com.myandroidframe.util;

/**
 * 参数检查
 */
public class ContextChecker {

    /**
     * Throws a NullPointerException with the given message when the object is null.
     */
    public static void check(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
