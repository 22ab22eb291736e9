/*
 * Supplies an activity's default feature switches, each a fixed value that an implementing
 * activity may override. Only isFragmentCallbackEnabled defaults to true. EventBus registration
 * and every other switch here default to false.
 */
package app.purchase.a571xz.com.myandroidframe.base.lifecycle;

/**
 * 界面的开关：BaseActivity 实现它，子类按需覆盖。作为 ActivityConfig，每个界面都由
 * ActivityLifecycleTracker 跟踪（界面列表、前台状态）；默认不注册 EventBus，登记 Fragment 回调。
 */
public interface DefaultActivityConfig extends ActivityConfig {

    @Override
    default boolean isEventBusEnabled() {
        return false;
    }

    @Override
    default boolean isFragmentCallbackEnabled() {
        return true;
    }

    default boolean isSwipeBackEnabled() {
        return false;
    }

    default boolean isSwipeEnabled() {
        return false;
    }

    default boolean isStatusBarTinted() {
        return false;
    }

    default boolean isStatusBarTransparent() {
        return false;
    }

    default boolean isTransparentStatusBar() {
        return false;
    }

    default boolean isTitleBarVisible() {
        return false;
    }

    default boolean isNavigationBarHidden() {
        return false;
    }

    default boolean isAnimationEnabled() {
        return false;
    }

    default boolean isLoadMoreEnabled() {
        return false;
    }

    default boolean isRefreshEnabled() {
        return false;
    }

    default boolean isRefreshable() {
        return false;
    }

    default boolean isLoadingEnabled() {
        return false;
    }
}
