/*
 * Shows a small untitled reminder dialog whose message text and icon come from the argument Bundle
 * given to newInstance. onCreate sets the style. onCreateView inflates the layout, binds the two
 * views through ButterKnife, fills them from the Bundle and sets up the dialog window. onStart
 * removes the background dim and sizes the window to wrap its content. When the view is destroyed,
 * any registered DismissListener is notified and the view bindings are released.
 */
package app.purchase.a571xz.com.myandroidframe.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

public class CommonRemindDialogFragment extends DialogFragment {

    /**
     * Stores the Bundle as the fragment's arguments. onCreateView later reads the keys
     * "DIALOGREMINDMSG" and "DIALOGICONTYPE" from it, and a null Bundle means neither view is
     * filled.
     */
    public static synchronized CommonRemindDialogFragment newInstance(Bundle bundle) {
        CommonRemindDialogFragment commonRemindDialogFragment = new CommonRemindDialogFragment();
        commonRemindDialogFragment.setArguments(bundle);
        return commonRemindDialogFragment;
    }

    private Unbinder unbinder;

    /**
     * Held weakly so the dialog does not keep its listener alive. It stays null until
     * setDismissListener receives a non-null listener.
     */
    private WeakReference<DismissListener> dismissListener = null;

    @BindView(R.id.tv_commonremind_title)
    TextView tv_commonremind_title;

    @BindView(R.id.im_commonremind_icon)
    ImageView im_commonremind_icon;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonRemindDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A dim amount of 0.0 leaves the screen behind the dialog undimmed.
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);

        Dialog dialog = getDialog();
        if (dialog != null) {
            //获取屏幕宽高
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialogfragment_commonremind, container);
        // Binding has to happen before the Bundle is read, because it assigns the two view fields
        // written below. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tv_commonremind_title.setText(bundle.getString("DIALOGREMINDMSG"));
            // A missing "DIALOGICONTYPE" key reads as 0 and, like any value other than 1, 2 or 3,
            // sets no icon. For example, 2 selects R.mipmap.success_icon.
            if(bundle.getInt("DIALOGICONTYPE")==2){
                im_commonremind_icon.setBackgroundResource(R.mipmap.success_icon);
            }else if(bundle.getInt("DIALOGICONTYPE")==1){
                im_commonremind_icon.setBackgroundResource(R.mipmap.error_icon1);
            }else if(bundle.getInt("DIALOGICONTYPE")==3){
                im_commonremind_icon.setBackgroundResource(R.mipmap.remind_icon);
            }
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.commonDialogAnim;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }


    public int getDimensionSize(int dimensId) {
        return getResources().getDimensionPixelSize(dimensId);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both checks are needed: the reference is null when no listener was set, and get()
        // returns null once the listener has been garbage-collected.
        if (dismissListener != null && dismissListener.get() != null) {
            dismissListener.get().onDismiss();
        }

        unbinder.unbind();
    }


    public void setDismissListener(DismissListener listener) {
        // A null argument is ignored, so a previously set listener stays registered.
        if (listener != null) {
            dismissListener = new WeakReference<DismissListener>(listener);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

}
