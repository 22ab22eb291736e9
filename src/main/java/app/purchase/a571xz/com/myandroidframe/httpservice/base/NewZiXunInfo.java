/*
 * Summary of one news article in a list: id, category name, title, creation time as text, and
 * click, comment and praise counts. The counts are primitives, so a missing value reads as 0, not
 * null.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

/**
 * 资讯
 */
public class NewZiXunInfo {
    private long articleId;
    private String categoryName;
    private String title;
    private String createTime;
    private int clickNum;
    private int commentNum;
    private int praiseNum;

    public long getArticleId() {
        return articleId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getClickNum() {
        return clickNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
