/*
 * Base fragment that inflates its layout through data binding once, binds Butter Knife views to
 * it, and runs the initViews, initData and initEvents hooks once per created view. Non-lazy
 * fragments initialise as soon as the activity is created. Lazy ones wait until both the view
 * exists and the user-visible hint is true, whichever comes last. onDestroyView resets the flags
 * so a recreated view initialises again, and onDestroy releases the bindings and the presenter.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.purchase.a571xz.com.myandroidframe.base.fragment.StatefulFragment;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView, StatefulFragment {
	protected P presenter;
    protected BaseActivity activity;

    protected boolean initialized;
    protected ViewDataBinding binding;
    private View rootView;

    private boolean viewCreated;
    private boolean userVisible;

    private Unbinder unbinder;

    /**
     * The host activity must be a BaseActivity; any other activity fails the cast here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 绑定到Activity
        this.activity = (BaseActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
//   创建Databinding对象,绑定视图
        if (binding == null) {
            // The binding is kept across view destruction, so a recreated view reuses the same
            // root and the Butter Knife binding is made only once.
            binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, binding.getRoot());
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        // 可能会在setUserVisibleHint()方法被调用前进行初始化操作
        if (!isLazyLoad() || userVisible) {
            // Covers a visible hint that arrived before the view existed. Example: for a lazy
            // fragment whose hint turns true first, setUserVisibleHint only records userVisible,
            // and init then runs here.
            initLazily();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // Before the view exists the hint is only recorded, leaving onActivityCreated to start
        // init.
        if (!isLazyLoad() || !viewCreated || !userVisible) {
            return;
        }
        initOnVisible();
    }


    //Fragment加载
    public void initLazily() {
        // initialized stops the hooks from running twice when both onActivityCreated and
        // setUserVisibleHint reach init.
        if (!initialized) {
            initialized = true;
            initViews();
            initData();
            initEvents();
        }
    }

    /**
     * Runs the same init hooks as initLazily, once a lazy fragment becomes visible.
     */
    public void initOnVisible() {
        if (!initialized) {
            initialized = true;
            initViews();
            initData();
            initEvents();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onViewStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onViewResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onViewPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        onViewStop();
    }

    /**
     * 界面开始/停止显示时的钩子，子类按需覆盖
     */
    public void onViewStart() {
    }

    public void onViewStop() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags reset, so the next onActivityCreated or visible hint runs the init hooks
        // again on the new view.
        viewCreated = false;
        initialized = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Butter Knife fields are released only here, matching the binding's lifetime across
        // views.
        if (unbinder != null) unbinder.unbind();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    protected abstract boolean isLazyLoad();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initEvents();

}
