/*
 * Message dialog whose single button either just dismisses it or, when the restart flag is true,
 * dismisses it and relaunches the app. The restart case makes the dialog non-cancelable, so Back
 * and outside taps can't close it; otherwise they close it as usual.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseDialogFragment;

/**
 * 消息对话框：显示 dialog_message，按钮关闭对话框。
 * dialog_message_is_restart 为true时按钮重启应用（补丁修复后生效）。
 */
public class MyDialogFragment extends BaseDialogFragment {
    public static final String MESSAGE_KEY = "dialog_message";
    public static final String RESTART_KEY = "dialog_message_is_restart";

    public static MyDialogFragment newInstance(Bundle bundle) {
        MyDialogFragment fragment = new MyDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonRemindDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_my_stlye2, container, false);
        TextView contentTv = view.findViewById(R.id.dialog_fragment_content_tv);
        TextView submitTv = view.findViewById(R.id.dialog_fragment_submit_tv);
        Bundle bundle = getArguments();
        // getBoolean returns false for a missing key, so a null or flagless bundle gives the plain
        // dismiss button.
        final boolean restart = bundle != null && bundle.getBoolean(RESTART_KEY);
        if (bundle != null) {
            contentTv.setText(bundle.getString(MESSAGE_KEY));
        }
        if (restart) {
            submitTv.setText(R.string.dialog_restart);
            setCancelable(false);
        }
        submitTv.setOnClickListener(v -> {
            // The application context is taken before dismissing, so restartApp still has a
            // context after the dialog is gone.
            Context context = v.getContext().getApplicationContext();
            dismissAllowingStateLoss();
            if (restart) {
                restartApp(context);
            }
        });
        return view;
    }

    /**
     * 从启动页重新打开应用，并结束当前进程，使补丁生效
     */
    private static void restartApp(Context context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // process is killed either way.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // removes the old task's activities so the launcher activity starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
