/*
 * Unchecked exception that carries resultMsg as its message for callers to read.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

/**
 * 异常处理类
 */

public class ApiException extends RuntimeException {
    public ApiException(String resultCode, String resultMsg) {
        super(resultMsg);
    }
}
