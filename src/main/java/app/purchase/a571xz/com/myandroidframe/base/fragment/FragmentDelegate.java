/*
 * Tracks one fragment through the lifecycle callbacks that FragmentLifeCallback forwards. It emits
 * the matching FragmentEvent on a PublishSubject for Rx lifecycle binding and registers the
 * fragment with EventBusHelper on create, unregistering it on destroy. It also copies the
 * fragment's own state into its arguments Bundle under a fixed key when the view is destroyed or
 * state is saved, and reads it back at activity-created. onAttach must run first, because the
 * other methods use the stored fragment and cast it to StatefulFragment.
 */
package app.purchase.a571xz.com.myandroidframe.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.android.FragmentEvent;

import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;

import io.reactivex.subjects.PublishSubject;

public class FragmentDelegate implements FragmentLifecycleHandler {
    private Fragment fragment;
    /**
     * Last captured state, kept so it can be written into the arguments again after the view is
     * gone.
     */
    private Bundle savedState;
    private View view;
    /**
     * PublishSubject replays nothing, so a subscriber only sees events emitted after it
     * subscribes.
     */
    private final PublishSubject<FragmentEvent> lifecycleSubject = PublishSubject.create();
    private static final String SAVED_STATE_KEY = "saved_state";
    @Override
    public void onAttach(Fragment fragment, Context context) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // The cast relies on FragmentLifeCallback creating delegates only for StatefulFragment
        // instances.
        if (((StatefulFragment)fragment).isEventBusEnabled()) {
            EventBusHelper.register(fragment);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        restoreState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        this.view = view;
    }

    @Override
    public void onStart() {
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveState();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    @Override
    public void onViewDestroyed() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The view is taken out of its parent container before the state is saved.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        saveState();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (((StatefulFragment)fragment).isEventBusEnabled()) {
            EventBusHelper.unregister(fragment);
        }
        // Once the fragment is cleared, isAttached returns false, so FragmentLifeCallback replaces
        // this delegate on a later attach.
        view = null;
        fragment = null;
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }

    @Override
    public boolean isAttached() {
        return fragment != null && fragment.isAdded();
    }

    /**
     * 将fragment的状态保存到其arguments中，以便在重新创建后恢复
     */
    private void saveState() {
        // Fresh state is captured only while a view exists. Otherwise the earlier bundle is
        // reused, so a save after the view is destroyed still writes the last known state.
        if (fragment.getView() != null) {
            Bundle state = new Bundle();
            ((StatefulFragment)fragment).saveState(state);
            this.savedState = state;
        }

        if (savedState != null) {
            Bundle args = fragment.getArguments();
            // Without arguments nothing is saved, and restoreState returns early for the same
            // reason.
            if (args != null) {
                args.putBundle(SAVED_STATE_KEY, savedState);
            }
        }
    }

    private void restoreState() {
        final Bundle args = fragment.getArguments();
        if (args == null) {
            return;
        }

        savedState = args.getBundle(SAVED_STATE_KEY);
        // If the key is absent, savedState becomes null and the fragment's restoreState is not
        // called.
        if (savedState != null) {
            ((StatefulFragment)fragment).restoreState(savedState);
        }
    }

    public PublishSubject<FragmentEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
