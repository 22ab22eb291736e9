package app.purchase.a571xz.com.myandroidframe.bussiness.zixun.list;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModel;
import app.purchase.a571xz.com.myandroidframe.base.listener.BaseView;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.NewZiXunInfo;

import b.a.l_2;

import java.util.List;

public class ZixunListContract {
    public interface ZixunListModelApi extends BaseModel {
        /**
         * categoryId is boxed and may be null; sortField and sortOrder go to the request as given.
         */
        l_2 loadNewsList(String token, Long categoryId, int pageIndex, int pageSize, String sortField, String sortOrder);
    }

    public interface ZixunListView extends BaseView {
        void showNewsList(List<NewZiXunInfo> list);
    }
}
