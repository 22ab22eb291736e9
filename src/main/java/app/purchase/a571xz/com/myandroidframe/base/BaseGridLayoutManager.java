/*
 * A GridLayoutManager with spanCount columns; it keeps the default vertical orientation and adds
 * no behaviour.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格列表的布局：spanCount 列
 */
public class BaseGridLayoutManager extends GridLayoutManager {

    public BaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
