/*
 * A news category: its name and a boxed id that reads as null when absent.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

/**
 * 资讯栏目
 */
public class ZixunCategory {
    private Long categoryId;
    private String categoryName;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
