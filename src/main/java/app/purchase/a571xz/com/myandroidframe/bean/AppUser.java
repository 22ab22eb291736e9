/*
 * Holds the logged-in user: a seller flag, avatar source, nickname and token. All four are set
 * once in the constructor, and there are no setters, so a change of user needs a new instance.
 */
package app.purchase.a571xz.com.myandroidframe.bean;

/**
 * 登录用户：是否分销商、头像、昵称、token
 */
public class AppUser {
    private boolean imSeller;
    private String imgsrc;
    private String userNick;
    private String token;

    public AppUser(boolean imSeller, String imgsrc, String userNick, String token) {
        this.imSeller = imSeller;
        this.imgsrc = imgsrc;
        this.userNick = userNick;
        this.token = token;
    }

    public boolean getImSeller() {
        return imSeller;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getToken() {
        return token;
    }
}
