/*
 * Dispatches fragment lifecycle callbacks to a per-fragment FragmentDelegate, keeping the
 * delegates in a map keyed by fragment.toString(). onFragmentAttached creates a delegate only for
 * StatefulFragment instances, and every later callback looks up the key and forwards the call if
 * an entry exists. onFragmentDetached forwards and then drops the entry. Fragments that do not
 * implement StatefulFragment never get an entry, so all their callbacks are skipped.
 */
package app.purchase.a571xz.com.myandroidframe.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;

import javax.inject.Singleton;

@Singleton
public class FragmentLifeCallback extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Keyed by toString(), so two fragments whose toString() values are equal share one entry.
     */
    SimpleArrayMap<String, FragmentLifecycleHandler> fragmentDelegates =
            new SimpleArrayMap<>();
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        if (fragment instanceof StatefulFragment) {
            FragmentLifecycleHandler fragmentLifecycleHandler =
                    fragmentDelegates.get(fragment.toString());
            // An existing delegate is reused only while it reports itself attached. One whose
            // onDestroy has cleared its fragment, or whose fragment is not added, is replaced by a
            // new delegate under the same key.
            if (fragmentLifecycleHandler == null || !fragmentLifecycleHandler.isAttached()) {
                FragmentLifecycleHandler delegate = new FragmentDelegate();
                delegate.onAttach(fragment, context);
                fragmentDelegates.put(fragment.toString(), delegate);
            }
        }
    }
    
    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Each callback below uses the same lookup: a null delegate means the fragment is not a
        // StatefulFragment or has already been detached.
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onViewCreated(v, savedInstanceState);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            // The delegate responds by writing the fragment's state into its arguments.
            delegate.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onViewDestroyed();
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        FragmentLifecycleHandler delegate = fragmentDelegates.get(f.toString());
        if (delegate != null) {
            delegate.onDetach();
        }

        // Removed after onDetach, so a later attach under the same key starts with a fresh
        // delegate. Removing a missing key does nothing.
        fragmentDelegates.remove(f.toString());
    }

    public FragmentDelegate getDelegate(String key) {
        // The cast holds because only FragmentDelegate instances are put into the map. An unknown
        // key yields null.
        return (FragmentDelegate) fragmentDelegates.get(key);
    }
}
