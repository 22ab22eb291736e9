/*
 * One goods row in the dropshipping list: number, title, image, total count, payment and unit
 * price, plus its SKUs as AppSellerSkusGoods. Prices and payment stay strings, so no number
 * conversion or rounding happens here.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import java.util.List;

/**
 * 代发商品
 */
public class AppSellerOrderGoods {
    private String goodsNo;
    private String title;
    private String imgsrc;
    private int totalCount;
    private String tradePay;
    private String price;
    private List<AppSellerSkusGoods> skus;

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getTitle() {
        return title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTradePay() {
        return tradePay;
    }

    public String getPrice() {
        return price;
    }

    public List<AppSellerSkusGoods> getSkus() {
        return skus;
    }
}
