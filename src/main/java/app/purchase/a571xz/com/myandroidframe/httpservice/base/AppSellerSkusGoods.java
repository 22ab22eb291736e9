/*
 * One SKU of a dropshipped goods item: colour, size and the count for that combination.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

/**
 * 代发商品的规格
 */
public class AppSellerSkusGoods {
    private String color;
    private String size;
    private int num;

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public int getNum() {
        return num;
    }
}
