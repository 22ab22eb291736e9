/*
 * Fragment-side hooks: event bus opt-in, plus writing and reading its own state bundle.
 */
package app.purchase.a571xz.com.myandroidframe.base.fragment;

import android.os.Bundle;

public interface StatefulFragment {
    /**
     * 标记当前fragment是否需要注入事件bus中
     */
    boolean isEventBusEnabled();
    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outBundle);
}
