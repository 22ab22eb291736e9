/*
 * Paged response: currentPage and hasNext are plain ints the class stores without checking or
 * interpreting, and commentList holds that page's ZixunComment items, null until set. The getters
 * return the stored list itself, so callers changing it change the response.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.ZixunComment;

import java.util.ArrayList;

/**
 * 评论列表
 */

public class AppNewZiXunCommentListResponse extends BaseResponse{

    private int currentPage;
    private  int hasNext;
    private ArrayList<ZixunComment> commentList;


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

    public ArrayList<ZixunComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<ZixunComment> commentList) {
        this.commentList = commentList;
    }

}
