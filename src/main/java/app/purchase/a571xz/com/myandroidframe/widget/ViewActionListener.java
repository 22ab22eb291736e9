/*
 * Five click callbacks: back, a right image and three right-text actions; only onRightTextClick
 * receives the clicked View.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.view.View;

public interface ViewActionListener {

    void onRightTextClick(View v);

    void onBackClick();

    void onRightImageClick();

    void onRightText2Click();

    void onRightText3Click();

}
