/*
 * Declares the view and model interfaces for loading news categories. The model returns an
 * Observable for a token and a site. The view shows the categories and receives loading, message
 * and error-page signals.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.news;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunCategory;

import io.reactivex.Observable;

import java.util.List;

public class NewsCategoryContract {
    public interface NewsCategoryView extends BaseView{
        //获取分类成功，展示
        void showZixunCategories(List<ZixunCategory> newsCategories);

        /**
         * In the presenter, showLoading is called before the request and hideLoading is called
         * from onFinish.
         */
        void showLoading();

        void hideLoading();

        void showMessage(String message);

        //true 显示网络错误页（可重新加载）
        void showLoadingState(boolean show);
    }

    /**
     * webSite is a String and goes into the request as given.
     */
    public interface NewsCategoryModel extends BaseModel{
        //获取分类
        Observable loadZixunCategories(String token,String webSite);
    }
}
