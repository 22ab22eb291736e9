/*
 * One goods entry inside an order: goods number, title, price and image as strings, plus its SKUs.
 * Each SKU is an AppSellerSkus, which MyOrderListAttrBinding shows as a row.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import java.util.List;

/**
 * 订单中的商品
 */
public class AppSellerChildOrder {
    private String goodsNo;
    private String title;
    private String price;
    private String imgsrc;
    private List<AppSellerSkus> skus;

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public List<AppSellerSkus> getSkus() {
        return skus;
    }
}
