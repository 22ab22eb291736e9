/*
 * Base presenter holding a model, a view and the view's context. Every constructor calls init,
 * which reads the context from the view. destroy releases the model and then clears all three
 * references.
 */
package app.purchase.a571xz.com.myandroidframe.base.listener;

import android.content.Context;

public class BasePresenter<M extends BaseModel, V extends BaseView> implements Presenter {
    protected M model;
    protected V view;
    protected Context context;

    public BasePresenter(M model, V baseView){
        this.model = model;
        this.view = baseView;
        init();
    }

    public BasePresenter(V baseView){
        this.view = baseView;
        init();
    }

    public BasePresenter(){
        init();
    }

    @Override
    public void init() {
        // The no-argument constructor has no view, so the context stays null.
        this.context = view == null ? null : view.getContext();
    }

    @Override
    public void destroy() {
        // Calling destroy a second time is harmless: the model is already null, so release is
        // skipped.
        if (model != null) {
            model.release();
        }
        model = null;
        view = null;
        context = null;
    }
}
