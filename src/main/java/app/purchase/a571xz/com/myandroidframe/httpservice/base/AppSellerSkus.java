/*
 * Observable data-binding model for one spec entry, holding color, size, a quantity and a
 * taken-goods count. Each @Bindable getter gives an id in the generated BR class. Each setter
 * stores its value and then calls notifyPropertyChanged with that id, so bound views re-read only
 * that property.
 */
package app.purchase.a571xz.com.myandroidframe.httpservice.base;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import app.purchase.a571xz.com.myandroidframe.BR;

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

    /**
     * Assigning the field alone would leave bound views showing the old value; the notify call is
     * what refreshes them.
     */
    public void setColor(String color) {
        this.color = color;
        notifyPropertyChanged(BR.color);
    }

    @Bindable
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        notifyPropertyChanged(BR.size);
    }

    @Bindable
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        notifyPropertyChanged(BR.num);
    }

    @Bindable
    public int getHaveTakeGoodsNum() {
        return haveTakeGoodsNum;
    }

    public void setHaveTakeGoodsNum(int haveTakeGoodsNum) {
        this.haveTakeGoodsNum = haveTakeGoodsNum;
        notifyPropertyChanged(BR.haveTakeGoodsNum);
    }
}
