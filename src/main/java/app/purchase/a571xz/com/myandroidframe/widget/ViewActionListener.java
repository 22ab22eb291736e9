package app.purchase.a571xz.com.myandroidframe.widget;

import android.view.View;

/**
 * Implementers must supply all five callbacks; there are no defaults.
 */
public interface ViewActionListener {

    void onViewAction(View v);

    void onFirstAction();

    void onSecondAction();

    void onThirdAction();

    void onFourthAction();

}
