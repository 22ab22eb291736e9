/*
 * Shows a dialog whose title, message and button labels come from a Bundle that getInstance stores
 * on one shared fragment object. When CLOSE_KEY is true, it also shows a close button and replaces
 * the message with the text of a DataEvent. In that mode the submit button opens the message
 * screen for that event, and closing posts a RefreshNumEvent through the event bus. Otherwise the
 * submit tap goes to the fragment's own click handling.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseDialogFragment;
import app.purchase.a571xz.com.myandroidframe.event.DataEvent;
import app.purchase.a571xz.com.myandroidframe.event.RefreshNumEvent;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

public class MyTitleDialogFragment extends BaseDialogFragment {
    public static final String TAG = "myDialogFragment2";
    public static final String MESSAGE_KEY = "dialog_message2";
    public static final String MESSAGE_DATA_KEY = "dialog_message_data";
    public static final String TITLE_KEY = "dialog_title2";
    public static final String BUTTON_KEY = "dialog_btn2";
    public static final String CLOSE_KEY = "dialog_close2";
    /**
     * Read only in onCreateView, so a Bundle set after the view was built takes effect the next
     * time the view is created.
     */
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Double-checked locking on the class builds the single instance once, and the volatile field
     * keeps other threads from seeing a half-built object. Every call replaces the stored Bundle,
     * so the latest caller's texts are the ones shown.
     */
    public static MyTitleDialogFragment getInstance(Bundle b) {
        if (instance == null) {
            synchronized (MyTitleDialogFragment.class) {
                if (instance == null) {
                    instance = new MyTitleDialogFragment();
                }
            }
        }
        instance.bundle = b;
        return instance;
    }

    private static volatile MyTitleDialogFragment instance;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_my_stlye2, container);
        TextView titleTv = view.findViewById(R.id.dialog_fragment_title_tv);
        TextView contentTv = view.findViewById(R.id.dialog_fragment_content_tv);
        TextView submitTv = view.findViewById(R.id.dialog_fragment_submit_tv);
        TextView closeTv = view.findViewById(R.id.dialog_fragment_close_tv2);
        Bundle b = bundle;
        // With no Bundle, the layout's own texts stay and no click listener is set here.
        if (b != null) {
            // Each label is replaced only when its key holds a non-null string; otherwise the
            // layout default remains.
            if (titleTv != null && b.getString(TITLE_KEY) != null) {
                titleTv.setText(b.getString(TITLE_KEY));
            }
            if (contentTv != null && b.getString(MESSAGE_KEY) != null) {
                contentTv.setText(b.getString(MESSAGE_KEY));
            }
            if (submitTv != null && b.getString(BUTTON_KEY) != null) {
                submitTv.setText(b.getString(BUTTON_KEY));
            }
            if (contentTv != null && closeTv != null && submitTv != null) {
                // Bundle.getBoolean returns false when CLOSE_KEY is absent, which selects the
                // plain branch below.
                if (b.getBoolean(CLOSE_KEY)) {
                    // Cleared first so the message stays empty, rather than showing MESSAGE_KEY's
                    // text, when no DataEvent was passed.
                    contentTv.setText("");
                    closeTv.setVisibility(View.VISIBLE);
                    closeTv.setOnClickListener((v)->{
                        dismissDialog();
                        EventBusHelper.post(new RefreshNumEvent(true));
                    });
                    // The stored value must be a DataEvent or absent; any other Serializable under
                    // this key makes the cast throw ClassCastException.
                    DataEvent dataEvent = (DataEvent) b.getSerializable(MESSAGE_DATA_KEY);
                    if (dataEvent != null){
                        contentTv.setText(StringUtils.toNonNullString(dataEvent.getMsgStr()));
                    }
                    // The dialog is dismissed on every tap, but navigation to /main/message
                    // happens only when a DataEvent exists. The SellerMsg carries the title (an
                    // empty string if missing) plus the event's text and id under MESSAGEDETAIL.
                    submitTv.setOnClickListener((v)->{
                        dismissDialog();
                        Bundle b1 = new Bundle();
                        SellerMsg sellerMsg = new SellerMsg();
                        sellerMsg.setTitle(StringUtils.toNonNullString(b.getString(TITLE_KEY)));
                        if (dataEvent != null) {
                            sellerMsg.setMsg(dataEvent.getMsgStr());
                            sellerMsg.setMsgId(dataEvent.getMsgId());
                            b1.putSerializable("MESSAGEDETAIL", sellerMsg);
                            ActivityNavigator.navigate(getActivity(), "/main/message",b1);
                        }
                    });
                } else {
                    closeTv.setVisibility(View.GONE);
                    // The fragment itself is passed as the listener, so its onClick handles the
                    // submit tap.
                    submitTv.setOnClickListener(this);
                }
            }
        }
        return  view;
    }
}
