package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * 规格
 */
public class AppSellerSkus extends BaseObservable {

    private String color;
    private String size;
    private int num;
    private int haveTakeGoodsNum;

    @Bindable
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        notifyPropertyChanged(11);
    }

    @Bindable
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        notifyPropertyChanged(8);
    }

    @Bindable
    public int getHaveTakeGoodsNum() {
        return haveTakeGoodsNum;
    }

    public void setHaveTakeGoodsNum(int haveTakeGoodsNum) {
        this.haveTakeGoodsNum = haveTakeGoodsNum;
        notifyPropertyChanged(5);
    }
}
