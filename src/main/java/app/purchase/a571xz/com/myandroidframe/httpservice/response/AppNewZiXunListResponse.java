/*
 * Paged response holding a page of NewZiXunInfo items with the page number and an int hasNext flag
 * whose meaning is left to callers; some fields are declared after their accessors but behave the
 * same. The list is handed out and stored by reference and is null until set.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.NewZiXunInfo;

import java.util.ArrayList;

/**
 * 资讯列表
 */

public class AppNewZiXunListResponse extends BaseResponse {

    private ArrayList<NewZiXunInfo> ziXunInfos;

    public ArrayList<NewZiXunInfo> getZiXunInfos() {
        return ziXunInfos;
    }

    public void setZiXunInfos(ArrayList<NewZiXunInfo> ziXunInfos) {
        this.ziXunInfos = ziXunInfos;
    }

    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    private int hasNext;


}
