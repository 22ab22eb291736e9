/*
 * Models implement release so BasePresenter.destroy can free their resources.
 */
package app.purchase.a571xz.com.myandroidframe.base.listener;

public interface BaseModel {
    void release();
}
