/*
 * Reply with one news article's details: logo, title, body text, author, creation time, click and
 * comment counts, likeState, image list and share address. Because it extends BaseResponse, a
 * reply parsed through ConverterFactories with success false is thrown rather than returned. A
 * handler that receives this object therefore holds a successful reply. imgList stays null when
 * the reply leaves it out.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.response;

import app.purchase.a571xz.com.myandroidframe.httpservice.base.BaseResponse;
import java.util.List;

/**
 * 资讯详情
 */
public class AppNewZiXunInfoResponse extends BaseResponse {
    private String logoUrl;
    private String title;
    private String articleContent;
    private String author;
    private String createTime;
    private int clickNum;
    private int commentNum;
    private int likeState;
    private List<String> imgList;
    private String shareAddress;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getAuthor() {
        return author;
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

    public int getLikeState() {
        return likeState;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getShareAddress() {
        return shareAddress;
    }
}
