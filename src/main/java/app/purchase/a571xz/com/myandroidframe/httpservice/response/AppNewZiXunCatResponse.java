/*
 * Response that adds a single field, an ArrayList of ZixunCategory items; the accessors return and
 * store the same list reference, which is null until the setter runs.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunCategory;

import java.util.ArrayList;

/**
 * 栏目列表
 */

public class AppNewZiXunCatResponse extends BaseResponse{

    private ArrayList<ZixunCategory> zixunCategorys;

    public ArrayList<ZixunCategory> getZixunCategorys() {
        return zixunCategorys;
    }

    public void setZixunCategorys(ArrayList<ZixunCategory> zixunCategorys) {
        this.zixunCategorys = zixunCategorys;
    }
}
