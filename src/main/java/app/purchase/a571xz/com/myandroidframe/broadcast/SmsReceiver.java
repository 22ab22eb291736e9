/*
 * Listens for incoming-SMS broadcasts and rebuilds the message text from its PDUs. It then posts
 * the six-character verification code it finds, or an empty string, as an AuthShortMsgEvent on the
 * event bus. LoginActivity picks that event up and fills the code into its visible fragment.
 */
package app.purchase.a571xz.com.myandroidframe.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import app.purchase.a571xz.com.myandroidframe.event.AuthShortMsgEvent;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {

    private static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_SMS_RECEIVED)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A long SMS arrives as several PDUs, and each is decoded on its own. Their bodies
                // are joined in order below, so a code split across parts is still found.
                Object[] pdus = (Object[]) bundle.get("pdus");//获取短信内容
                SmsMessage[] messages = new SmsMessage[pdus.length];
                for (int i = 0; i < messages.length; i++) {
                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
                StringBuffer sb = new StringBuffer();//短信内容
                StringBuffer sbAdress = new StringBuffer();
                for (SmsMessage message : messages) {
                    sb.append(message.getMessageBody());
                    sbAdress.append(message.getOriginatingAddress());//短信号码
                }
                // The event is posted even when no code was found; LoginActivity's subscriber
                // drops the empty string.
                EventBusHelper.post(new AuthShortMsgEvent(extractVerificationCode(sb.toString())));
            }
        }

    }

    /**
     * Scans for runs of digits and dots that end in a digit, and keeps the last run that is
     * exactly six characters long. Example: "code 123456, valid 5 min" gives the matches 123456
     * and 5, so 123456 is returned. A run like 12.345 also has six characters and counts. With no
     * such run the result is an empty string.
     */
    public String extractVerificationCode(String sms) {
        String regEx = "[0-9\\.]*[0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(sms);
        String result = "";
        while (m.find()) {
            if (m.group().length() == 6) {
                System.out.print(m.group());
                result = m.group();
            }
        }
        return result;
    }
}
