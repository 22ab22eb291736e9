/*
 * Per-fragment lifecycle contract driven by FragmentLifeCallback. onAttach supplies the fragment
 * before any other call.
 */
package app.purchase.a571xz.com.myandroidframe.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public interface FragmentLifecycleHandler {
    void onAttach(Fragment fragment, Context context);

    void onCreate(Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onStop();

    void onViewDestroyed();

    void onDestroy();

    void onDetach();

    /**
     * Lets the callback decide whether to reuse a stored handler or replace it.
     */
    boolean isAttached();

}
