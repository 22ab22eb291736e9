/*
 * Posts a system notification whose tap opens the given Intent as an Activity. showNotification
 * branches on the SDK level. From Android 8.0 it first registers the fixed high-importance channel
 * and builds with the platform Notification.Builder on that channel. Below 8.0 it builds with
 * NotificationCompat.Builder without a channel. Both paths use the same title, text, icons and
 * auto-cancel, and post through one NotificationManager that is fetched lazily from the base
 * context.
 */
package app.purchase.a571xz.com.myandroidframe.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import app.purchase.a571xz.com.myandroidframe.R;

public class NotificationHelper extends ContextWrapper {
    /**
     * Channel that every notification on the 8.0 path is posted to. Changing the id creates a
     * separate channel rather than altering the existing one.
     */
    public static final String CHANNEL_ID = "channel_1";
    //给用户看的渠道名称
    public static final String CHANNEL_NAME = "channel_name_1";

    private NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);
    }


    /**
     * 适配8.0和8.0以上的方法，创建渠道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {
        // Re-creating an existing channel id is allowed and updates only its name, so calling this
        // before every notification is harmless. The importance stays as it was when the channel
        // was first created.
        NotificationChannel channelOne = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

        getNotificationManager().createNotificationChannel(channelOne);
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 创建适用于8.0及以上版本的通知
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildOreoNotification(String title, String content, int notifiId, Intent intent) {

        // notifiId serves as both the PendingIntent request code and the notification id. With
        // FLAG_UPDATE_CURRENT, a later call with the same id replaces the extras of the earlier
        // PendingIntent.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, notifiId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(notifyPendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.push))
                .setSmallIcon(R.mipmap.push_small)
                .setAutoCancel(true);//用户点击后，自动移除通知
        return builder;
    }



    /**
     * 创建适用于8.0以下版本的通知
     *
     * @param title 标题
     * @param content 通知内容
     */
    public NotificationCompat.Builder buildCompatNotification(String title, String content, int notifiId, Intent intent) {
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, notifiId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(notifyPendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.push))
                .setSmallIcon(R.mipmap.push_small)
                .setAutoCancel(true);//用户点击后，自动移除通知
        return builder;
    }


    /**
     * 发送一个通知
     *
     * @param title 标题
     * @param content 通知内容
     */
    public void showNotification(String title, String content, int notifiId, Intent intent) {
        // Example: on API 26 the channel branch runs, while on API 25 the compat branch posts
        // without a channel. Reusing a notifiId replaces the notification already shown under that
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            Notification notification = buildOreoNotification(title, content, notifiId, intent).build();
            getNotificationManager().notify(notifiId, notification);
        } else {
            Notification notification = buildCompatNotification(title, content, notifiId, intent).build();
            getNotificationManager().notify(notifiId, notification);
        }
    }

}
