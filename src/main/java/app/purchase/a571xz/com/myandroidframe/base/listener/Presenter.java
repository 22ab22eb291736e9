/*
 * BasePresenter calls init from its constructors, and destroy releases the model and references.
 */
package app.purchase.a571xz.com.myandroidframe.base.listener;

public interface Presenter {
    void init();

    void destroy();
}
