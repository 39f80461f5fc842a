/*
 * Posts the download notification. The constructor looks up the NotificationManager and, on
 * Android 8.0 and later, registers a low-importance channel. sendNotification builds a
 * notification on that channel and posts it under one fixed id, so each call replaces the one
 * shown before.
 */
package com.peldetec.shop.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The download notification of the in-app update: one notification that is replaced on every
 * call, with a progress bar while ongoing.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "download";
    /**
     * Every post uses this id, so an update overwrites the current notification instead of adding
     * a new one.
     */
    private static final int NOTIFICATION_ID = 1;
    private final Context context;
    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; low importance shows the notification without
            // sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void sendNotification(String title, String content, boolean ongoing, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .setOnlyAlertOnce(true);
        if (ongoing) {
            // The bar's maximum is 100, so progress is a percent: 42 fills 42% of the bar. Posts
            // that are not ongoing carry no bar and, through setAutoCancel, disappear when tapped.
            builder.setProgress(100, progress, false);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
