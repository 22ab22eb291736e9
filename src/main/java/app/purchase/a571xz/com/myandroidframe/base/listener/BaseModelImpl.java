/*
 * A model whose release does nothing, for presenters with nothing to free.
 */
package app.purchase.a571xz.com.myandroidframe.base.listener;

public class BaseModelImpl implements BaseModel {

    @Override
    public void release() {

    }
}
