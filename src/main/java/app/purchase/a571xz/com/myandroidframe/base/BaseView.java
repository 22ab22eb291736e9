/*
 * Screen hooks: whether touches hide the keyboard, plus resume and pause callbacks.
 */
package app.purchase.a571xz.com.myandroidframe.base;

public interface BaseView {
    boolean shouldHideKeyboard();

    void onViewResume();

    void onViewPause();
}
