/*
 * Converts a dp value to whole pixels using the screen density.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;

/**
 * 尺寸单位转换
 */
public class DensityUtil {

    /**
     * dp转px，四舍五入到整像素
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
