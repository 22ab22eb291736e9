/*
 * Non-cancelable dialog showing download progress for an app update. onCreateView inflates the
 * layout, relabels the single button when the forced flag is 1, forwards its clicks to the
 * listener set by setOnConfirmListener and registers on the default EventBus. onDestroyView
 * unregisters, so progress events reach the views only while they exist. Each UpToStepEvent sets
 * the bar and the percentage text on the main thread.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.event.UpToStepEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载新版本的进度框：进度来自 UpToStepEvent（0-100）。
 * 按钮交给 setOnConfirmListener 设置的监听；FOURCEUPDATE 为1（强制更新）时按钮是"退出应用"。
 */
public class BeingUpdateDialogFragment extends DialogFragment {
    public static final String FORCED_KEY = "FOURCEUPDATE";

    /**
     * May be set before or after the view is created, since the click lambda reads the field at
     * click time; a null listener makes the button do nothing.
     */
    private View.OnClickListener onConfirmListener;
    private ProgressBar progressBar;
    private TextView progressTv;

    public static BeingUpdateDialogFragment newInstance(Bundle bundle) {
        BeingUpdateDialogFragment fragment = new BeingUpdateDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonRemindDialog);
        // Back presses and outside taps don't close it, so closing is left to code such as the
        // button's listener.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_being_update, container, false);
        progressBar = view.findViewById(R.id.updating_progress_pb);
        progressTv = view.findViewById(R.id.updating_progress_tv);
        TextView cancelTv = view.findViewById(R.id.updating_cancel_tv);
        Bundle bundle = getArguments();
        // getInt returns 0 for a missing key, so without the flag the layout's own button text
        // stays.
        if (bundle != null && bundle.getInt(FORCED_KEY) == 1) {
            cancelTv.setText(R.string.update_exit);
        }
        cancelTv.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
        // Registered after the views are found, so an incoming event never sees null progress
        // fields.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressEvent(UpToStepEvent event) {
        progressBar.setProgress(event.getCurrentStep());
        progressTv.setText(getString(R.string.updating_progress, event.getCurrentStep()));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
