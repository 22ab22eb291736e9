package app.purchase.a571xz.com.myandroidframe.bussiness.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;

/** What the login tests read off the screen. */
class LoginPages {
    /** The page shown in LoginActivity's container. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Activity login) {
        return (T) ((FragmentActivity) login).getSupportFragmentManager().findFragmentById(R.id.login_fl);
    }

    /** Taps a link of the login page and returns the page it opens. The app refuses a tap within a second of the
     *  last one (ClickThrottle), which a test that just started may meet: a refused tap is tried again after it. */
    static <T extends Fragment> T open(Phone phone, View link) {
        Fragment before = page(phone.top());
        link.performClick();
        if (page(phone.settle()) == before) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            link.performClick();
        }
        return page(phone.settle());
    }

    /** The texts of the dialogs open on the activity, one line each. */
    static String dialogs(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) texts(f.getView(), out);
        }
        return out.toString();
    }

    /** How many dialogs of this kind are open on the activity. */
    static long count(Activity activity, Class<? extends DialogFragment> kind) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).count();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Delivers an SMS as the phone does: the SMS_RECEIVED broadcast carrying one SMS-DELIVER PDU (UCS2 text). */
    static void sms(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] head = {0, 0x04, 8, (byte) 0x81, 0x01, 0x69, 0x00, 0x00, 0, 0x08, 0x52, 0x10, 0x10, 0x21, 0x43, 0, 0x23};
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(head, 0, head.length); // no SMSC, SMS-DELIVER from 10690000, PID 0, UCS2, time stamp
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
    }
}
