/*
 * Reads the device identifier from the telephony system service and returns it as a string.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    public static String getImei(Context context){
       return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

}
