/*
 * Callback interface through which a caller receives a result Bundle.
 */
package app.purchase.a571xz.com.myandroidframe.network;

import android.os.Bundle;

public interface BundleCallback {
    void onBundleReceived(Bundle result);
}
