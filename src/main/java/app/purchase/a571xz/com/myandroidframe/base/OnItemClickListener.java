/*
 * Callback for a tapped list row, given its view and position.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View item, int position);
}
