package app.purchase.a571xz.com.myandroidframe;

/**
 * The data-binding compiler's BR ids for this app, written by hand: the layout variables and the
 * {@code @Bindable} properties, by the ids the bindings and the observable beans notify.
 */
public class BR {
    public static final int _all = 0;
    public static final int color = 3;
    public static final int skus = 4;
    public static final int haveTakeGoodsNum = 5;
    public static final int num = 8;
    public static final int size = 11;
}
