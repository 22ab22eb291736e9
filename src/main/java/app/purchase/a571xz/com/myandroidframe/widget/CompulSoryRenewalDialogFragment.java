/*
 * Non-cancelable update prompt built from its arguments bundle: an update content text, plus a
 * forced flag that relabels the cancel button when it equals 1. Confirm and cancel taps are passed
 * to the OnUpdateDialogListener set by setOnUpdateDialogListener, which decides what each does;
 * without a listener both buttons do nothing.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;

/**
 * 版本更新对话框：显示更新内容 DIALOGUPDATETYPE；FOURCEUPDATE 为1时是强制更新，取消即退出应用。
 * 两个按钮交给 OnUpdateDialogListener 处理。
 */
public class CompulSoryRenewalDialogFragment extends DialogFragment {
    /**
     * Argument keys; the forced key has the same text as the one in BeingUpdateDialogFragment, so
     * one bundle can serve both dialogs.
     */
    public static final String CONTENT_KEY = "DIALOGUPDATETYPE";
    public static final String FORCED_KEY = "FOURCEUPDATE";

    private OnUpdateDialogListener onUpdateDialogListener;

    public static CompulSoryRenewalDialogFragment newInstance(Bundle bundle) {
        CompulSoryRenewalDialogFragment fragment = new CompulSoryRenewalDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnUpdateDialogListener(OnUpdateDialogListener onUpdateDialogListener) {
        this.onUpdateDialogListener = onUpdateDialogListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonRemindDialog);
        // Back and outside taps can't close the dialog, so the listener has to dismiss it when it
        // should close.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_compulsory_renewal, container, false);
        TextView contentTv = view.findViewById(R.id.update_content_tv);
        TextView cancelTv = view.findViewById(R.id.update_cancel_tv);
        TextView confirmTv = view.findViewById(R.id.update_confirm_tv);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing content key gives null, which the TextView shows as empty text.
            contentTv.setText(bundle.getString(CONTENT_KEY));
            if (bundle.getInt(FORCED_KEY) == 1) {
                cancelTv.setText(R.string.update_exit);
            }
        }
        // The listener is read at click time, so it can be set after the dialog is shown.
        confirmTv.setOnClickListener(v -> {
            if (onUpdateDialogListener != null) {
                onUpdateDialogListener.onConfirm(v);
            }
        });
        cancelTv.setOnClickListener(v -> {
            if (onUpdateDialogListener != null) {
                onUpdateDialogListener.onCancel(v);
            }
        });
        return view;
    }

    public interface OnUpdateDialogListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}
