/*
 * Non-cancelable prompt with two modes, chosen by whether arguments were given: a spinner with no
 * text, or a message with an optional icon that dismisses itself. The auto-dismiss runnable is
 * posted on the root view when the view is created and removed from it in onDestroyView, so a
 * dialog closed earlier leaves no pending dismiss behind.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseDialogFragment;

/**
 * 提示框。bundle为null时是加载框（转圈，由调用方关闭）；
 * 否则显示 dialog_message，dialog_image 为"success"或"error"时带对应图标，SHOW_TIME 后自动关闭。
 */
public class MyDialogForPromptMessageFragment extends BaseDialogFragment {
    public static final String MESSAGE_KEY = "dialog_message";
    public static final String IMAGE_KEY = "dialog_image";
    /**
     * Milliseconds a message stays shown before the auto dismiss runs.
     */
    private static final long SHOW_TIME = 1500;

    /**
     * isAdded guards against a fragment that is already detached; dismissAllowingStateLoss avoids
     * the exception a plain dismiss throws after state has been saved, e.g. once the activity is
     * stopped.
     */
    private final Runnable autoDismiss = () -> {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    };
    private View rootView;

    public static MyDialogForPromptMessageFragment newInstance(Bundle bundle) {
        MyDialogForPromptMessageFragment fragment = new MyDialogForPromptMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonRemindDialog);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialogfragment_prompt_message, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // In message mode the spinner is hidden; with any other image value the icon keeps its
            // layout visibility.
            rootView.findViewById(R.id.prompt_progress_pb).setVisibility(View.GONE);
            ImageView iconIv = rootView.findViewById(R.id.prompt_icon_iv);
            String image = bundle.getString(IMAGE_KEY);
            if ("success".equals(image)) {
                iconIv.setImageResource(R.mipmap.success_icon);
                iconIv.setVisibility(View.VISIBLE);
            } else if ("error".equals(image)) {
                iconIv.setImageResource(R.mipmap.error_icon1);
                iconIv.setVisibility(View.VISIBLE);
            }
            TextView messageTv = rootView.findViewById(R.id.prompt_message_tv);
            messageTv.setText(bundle.getString(MESSAGE_KEY));
            rootView.postDelayed(autoDismiss, SHOW_TIME);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // rootView stays null only if onCreateView never ran.
        if (rootView != null) {
            rootView.removeCallbacks(autoDismiss);
        }
        super.onDestroyView();
    }
}
