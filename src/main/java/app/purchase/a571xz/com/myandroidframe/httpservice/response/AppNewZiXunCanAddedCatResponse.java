/*
 * Response that adds one package-visible field, a List of ZixunCategory entries; the getter and
 * setter hand out and store that same list reference, which stays null until set.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunCategory;

import java.util.List;

/**
 * 允许添加分类器
 */

public class AppNewZiXunCanAddedCatResponse extends BaseResponse{

    List<ZixunCategory> zixunCategorys;

    public List<ZixunCategory> getZixunCategorys() {
        return zixunCategorys;
    }

    public void setZixunCategorys(List<ZixunCategory> zixunCategorys) {
        this.zixunCategorys = zixunCategorys;
    }
}
