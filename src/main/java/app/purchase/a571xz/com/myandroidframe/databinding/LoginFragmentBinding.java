/*
 * Keeps the login form's two text fields and five clickable labels in step with a LoginViewModel
 * and a LoginPresenter, using one long as a dirty mask. Setters and onViewModelChanged OR bits
 * into the mask under the object lock, then ask for a rebind. executeBindings takes the mask,
 * zeroes it, and updates only the views whose masks it hits. The constructor's invalidateAll sets
 * the full-rebind bit 0x10, so the first pass attaches every listener and text watcher and loads
 * both fields. Later passes refresh just the changed field.
 */
package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginPresenter;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.loginPage.LoginViewModel;

/**
 * Binds fragment_login to a LoginViewModel and a LoginPresenter. Text edits reach the view model
 * through the two InverseBindingListener fields. Clicks reach the presenter through _internalCallbackOnClick.
 */
public class LoginFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // line2 and line3 get slots 8 and 9 of the array mapBindings fills; slot 0 is the root and
        // slots 1–7 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.line3, 9);
    }
    // views
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final TextView tvSmsLogin;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final EditText etPassword;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvTaobaoLogin;
    @NonNull
    public final TextView tvWeChatLogin;
    // variables
    @Nullable
    private LoginPresenter presenter;
    @Nullable
    private LoginViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener weChatLoginClickListener;
    /**
     * An edit in etUsername is passed to viewModel.setUsername. If no view model is set, the edit is
     * dropped rather than kept for later.
     */
    private InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String; this runs on each edit only after the
            // first full rebind has installed the text watcher.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etUsername);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setUsername(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Mirrors the username listener but writes through viewModel.setPassword; the view model is
     * read at edit time, so a later setViewModel redirects edits with no rewiring.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = LoginFragmentBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    @Nullable
    private final android.view.View.OnClickListener taobaoLoginClickListener;
    @Nullable
    private final android.view.View.OnClickListener smsLoginClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginClickListener;
    @Nullable
    private final android.view.View.OnClickListener forgetPasswordClickListener;

    public LoginFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed field slot. setViewModel uses id 0, and onFieldChange routes
        // only id 0 to onViewModelChanged.
        super(bindingComponent, root, 1);
        // Ten slots: index 0 for the root, 1–7 for views reached by tag, 8–9 for the ids in
        // sViewsWithIds; only the tagged views have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.line2 = (View) bindings[8];
        this.line3 = (View) bindings[9];
        this.tvForgetPassword = (TextView) bindings[3];
        this.tvForgetPassword.setTag(null);
        this.etUsername = (EditText) bindings[2];
        this.etUsername.setTag(null);
        this.tvSmsLogin = (TextView) bindings[5];
        this.tvSmsLogin.setTag(null);
        this.tvLogin = (TextView) bindings[4];
        this.tvLogin.setTag(null);
        this.etPassword = (EditText) bindings[1];
        this.etPassword.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTaobaoLogin = (TextView) bindings[6];
        this.tvTaobaoLogin.setTag(null);
        this.tvWeChatLogin = (TextView) bindings[7];
        this.tvWeChatLogin.setTag(null);
        // Ties the root view to this binding once every view field has been assigned.
        setRootTag(root);
        // listeners
        weChatLoginClickListener = new OnClickListener(this, 5);
        // The numbers 1–5 given here are the same values that _internalCallbackOnClick switches on.
        taobaoLoginClickListener = new OnClickListener(this, 4);
        smsLoginClickListener = new OnClickListener(this, 3);
        loginClickListener = new OnClickListener(this, 2);
        forgetPasswordClickListener = new OnClickListener(this, 1);
        // rebind always
        invalidateAll();
    }

    /**
     * The field starts as -1, with every bit set. The constructor's call to invalidateAll() then replaces it
     * with 0x10.
     */
    private long dirtyFlags = -1;

    /**
     * Assigns rather than ORs, yet no pending change is lost, because each mask executeBindings
     * tests (0x1d, 0x19, 0x15, 0x10) contains 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including 0x2 from setPresenter, which no pass acts on; only
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps id 6 to setPresenter and id 12 to setViewModel, the same ids those setters pass to
     * notifyPropertyChanged. Any other id returns false and stores nothing. A value of the wrong
     * type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnVal = true;
        if (6 == variableId) {
            setPresenter((LoginPresenter) variable);
        }
        else if (12 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            returnVal = false;
        }
        return returnVal;
    }

    /**
     * This sets only bit 0x2, which no mask in executeBindings() tests (0x2 & 0x1d = 0), so no view is updated.
     * The new presenter takes effect because _internalCallbackOnClick reads it at click time.
     */
    public void setPresenter(@Nullable LoginPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public LoginPresenter getPresenter() {
        return presenter;
    }

    /**
     * updateRegistration(0, ...) runs first so observer slot 0 drops the old view model and
     * watches the new one; its later change events reach onFieldChange as localFieldId 0. Bit 0x1
     * lies in both 0x19 and 0x15, so the next pass reloads both fields.
     */
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A true result tells the base class that something became dirty and a rebind is needed. Slot
     * 0 is the only one, so every other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((LoginViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a view-model change id into a bit: 0 gives 0x1, 13 gives 0x4, 9 gives 0x8. For
     * example, id 9 sets 0x8. 0x8 & 0x19 is non-zero but 0x8 & 0x15 is zero, so only etPassword is
     * refreshed. An unknown id returns false and leaves the mask alone.
     */
    private boolean onViewModelChanged(LoginViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and zero under the same lock the setters use. A bit set by another thread
            // during this pass stays in the field for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        LoginPresenter presenter = this.presenter;
        // viewModel.username
        java.lang.String viewModelUsername = null;
        // viewModel.password
        java.lang.String viewModelPassword = null;
        // viewModel
        LoginViewModel viewModel = this.viewModel;


        // 0x1d is 0x10|0x8|0x4|0x1, the bits that need a getter call; a mask holding only 0x2
        // skips every read.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    // With no view model the local stays null, and that null is what setText
                    // receives below.
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and watchers are attached only on the full-rebind bit; the listener
            // objects are final fields, so later passes have no need to attach them again.
            this.tvForgetPassword.setOnClickListener(this.forgetPasswordClickListener);
            // Giving the inverse listener as the last argument makes each edit call its onChange,
            // which writes the text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUsernameandroidTextAttrChanged);
            this.tvSmsLogin.setOnClickListener(this.smsLoginClickListener);
            this.tvLogin.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.tvTaobaoLogin.setOnClickListener(this.taobaoLoginClickListener);
            this.tvWeChatLogin.setOnClickListener(this.weChatLoginClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for bits 0x10, 0x8 or 0x1. A setViewModel call (0x1) refreshes both fields,
            // while a change with id 13 (0x4) leaves this field untouched.
            TextViewBindingAdapter.setText(this.etPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.etUsername, viewModelUsername);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        LoginPresenter presenter = this.presenter;



        // Each source id is the number given to an OnClickListener in the constructor. 1 leads to
        // navigateToPage(3), 2 to login, 3 to navigateToPage(2), 4 to navigateToPage(1) and 5 to
        // loginWithWeChat. If no presenter is set, the click does nothing.
        switch(sourceId) {
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.loginWithWeChat();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.navigateToPage(1);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.navigateToPage(2);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // viewModel
                LoginViewModel viewModel = this.viewModel;
                if (presenterJavaLangObjectNull) {




                    // Only the presenter is tested for null, so login receives the view model as
                    // it stands at click time, null included.
                    presenter.login(viewModel);
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.navigateToPage(3);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel.username
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root comes back detached, and bind checks its tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, the inflated root takes its layout params from that parent even
        // when attachToRoot is false.
        return (LoginFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_login_0. Any other view, or one with a null
        // tag, raises RuntimeException with the tag found.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginFragmentBinding(bindingComponent, view);
    }
}
