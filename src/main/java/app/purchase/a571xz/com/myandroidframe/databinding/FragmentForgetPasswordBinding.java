package app.purchase.a571xz.com.myandroidframe.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordPresenter;
import app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordViewModel;

/**
 * Binds the forget-password layout and also handles clicks for both text buttons, chosen by source
 * id: 1 sends the code, 2 submits.
 */
public class FragmentForgetPasswordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two dividers are found by id. Views 1 to 4 and the root are found by tag, and
        // the constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.line3, 6);
    }

    // views
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    @Nullable
    private ForgetPasswordPresenter mPresenter;
    @Nullable
    private ForgetPasswordViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSubmitListener;
    @Nullable
    private final android.view.View.OnClickListener mSendCodeListener;
    /**
     * Copies the edited text back into mViewModel. An edit made while mViewModel is null is
     * dropped.
     */
    private android.databinding.InverseBindingListener mCodeWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.code
            //         is mViewModel.setCode((java.lang.String) newValue)
            // mViewModel
            app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordViewModel mViewModel = FragmentForgetPasswordBinding.this.mViewModel;
            // mViewModel.code
            java.lang.String codeAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(codeInput);
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                mViewModel.setCode(((java.lang.String) (codeAndroidTextAttrChanged)));
            }
        }
    };
    /**
     * Same write-back for the other input, and also dropped while mViewModel is null.
     */
    private android.databinding.InverseBindingListener mPhoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.phone
            //         is mViewModel.setPhone((java.lang.String) newValue)
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordViewModel mViewModel = FragmentForgetPasswordBinding.this.mViewModel;
            // mViewModel.phone
            java.lang.String phoneAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(phoneInput);

            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                mViewModel.setPhone(((java.lang.String) (phoneAndroidTextAttrChanged)));
            }
        }
    };
    /**
     * Starts with all bits set until the constructor's call to invalidateAll() narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    public FragmentForgetPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches slot 0, the only slot the change handler below accepts.
        super(bindingComponent, root, 1);
        // 7 = the root plus six views: four found by tag and two dividers found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.codeInput = (EditText) bindings[2];
        this.codeInput.setTag(null);
        this.sendCodeText = (TextView) bindings[3];
        this.sendCodeText.setTag(null);
        this.phoneInput = (EditText) bindings[1];
        this.phoneInput.setTag(null);
        this.submitText = (TextView) bindings[4];
        this.submitText.setTag(null);
        this.divider2 = (View) bindings[5];
        this.divider3 = (View) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The listeners below carry source ids 2 (submit) and 1 (send code), and the click handler
        // switches on these ids.
        setRootTag(root);
        // listeners
        mSubmitListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mSendCodeListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit. executeBindings uses it to attach watchers and click
            // listeners and to read both fields.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 10 must carry a ForgetPasswordPresenter and id 4 a ForgetPasswordViewModel, or the
        // cast throws. Any other id returns false.
        if (10 == variableId) {
            setPresenter((ForgetPasswordPresenter) object);
        } else if (4 == variableId) {
            setViewModel((ForgetPasswordViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps the presenter in mPresenter and sets bit 0x2, but no value in executeBindings depends
     * on it. The click handler reads it at click time.
     */
    public void setPresenter(@Nullable ForgetPasswordPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Keeps the view model in mViewModel and observes it in slot 0.
     */
    public void setViewModel(@Nullable ForgetPasswordViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ForgetPasswordViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ForgetPasswordViewModel ViewModel, int fieldId) {
        // Field 0 marks the whole viewModel dirty (0x1), while fields 7 and 2 mark only their own
        // value (0x4, 0x8). Any other field returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordPresenter presenter = mPresenter;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelPhone = null;
        app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordViewModel viewModel = mViewModel;

        // 0x1d = 0x1 | 0x4 | 0x8 | 0x10, meaning any bit tied to the viewModel. A change to 0x2
        // alone skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {

                // 0x19 = 0x1 | 0x8 | 0x10: the viewModel was replaced, field 2 changed, or a full
                // rebind. With a null viewModel the value stays null and null is written to the
                // view.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                }
                // 0x15 = 0x1 | 0x4 | 0x10, the same pattern for field 7.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCode);
        }
        // Runs only on a full rebind, so watchers and click listeners are attached once and not on
        // every field change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCodeWatcher);
            this.sendCodeText.setOnClickListener(mSendCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mPhoneWatcher);
            this.submitText.setOnClickListener(mSubmitListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhone);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.phone
        java.lang.String viewModelPhone = null;
        // presenter
        app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordPresenter presenter = mPresenter;
        // viewModel
        app.purchase.a571xz.com.myandroidframe.bussiness.login.fragment.forgetPasswordPage.ForgetPasswordViewModel viewModel = mViewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull_1 = false;

        // An unknown sourceId does nothing.
        switch(sourceId) {
            case 2: {

                // Submit needs only presenter, and viewModel is passed even when it is null.
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {
                    presenter.verifyAndProceed(viewModel);
                }
                break;
            }
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                // Sending the code needs both objects; without a viewModel nothing is sent.
                if (presenterJavaLangObjectNull && viewModelJavaLangObjectNull_2) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }

                    presenter.sendVerificationCode(viewModelPhone);
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentForgetPasswordBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_forget_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_forget_password, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgetPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view throws.
        if (!"layout/fragment_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForgetPasswordBinding(bindingComponent, view);
    }
}
