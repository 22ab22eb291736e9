/*
 * The part common to every API reply: the success flag and, on failure, an AppException with the
 * details.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

/**
 * 接口返回的公共部分：是否成功，失败时的异常信息
 */
public class BaseResponse {
    private boolean success;
    private AppException exception;

    public boolean isSuccess() {
        return success;
    }

    public AppException getException() {
        return exception;
    }
}
