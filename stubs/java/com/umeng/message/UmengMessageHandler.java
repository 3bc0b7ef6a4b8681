/* Stand-in for the Umeng push SDK class of this name (not served by any registry); members the app calls only. */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

/**
 * Handles arriving push messages. The app subclasses it to build notifications and to act on
 * custom (silent) messages.
 */
public class UmengMessageHandler {

    static final String CHANNEL_ID = "umeng_push";

    /**
     * Delivers one arriving message as the push service does: a "custom" message goes to
     * {@link #dealWithCustomMessage}, any other is shown as the notification
     * {@link #getNotification} builds.
     */
    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
            return;
        }
        Notification notification = getNotification(context, msg);
        if (notification == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = msg.msg_id != null ? msg.msg_id.hashCode() : (int) System.currentTimeMillis();
        manager.notify(id, notification);
    }

    /**
     * Builds a plain notification with the message's title and text.
     */
    public Notification getNotification(Context context, UMessage msg) {
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .setDefaults(PushAgent.getInstance(context).getNotificationDefaults());
        return builder.build();
    }

    /**
     * Custom messages carry no notification; the default does nothing with them.
     */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
