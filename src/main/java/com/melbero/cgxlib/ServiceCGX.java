/*
 * Foreground service that exists only to show a notification while the app streams. It cannot be
 * bound and is not recreated after being killed (START_NOT_STICKY). onCreate registers
 * notification channel "1" on Android O and later, builds the notification with text from the
 * saved-locale context, and calls startForeground. onDestroy and onTaskRemoved remove that
 * notification before calling the superclass.
 */
package com.melbero.cgxlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import util.LocaleHelper;

import id.co.obrolia.R;

public class ServiceCGX extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    public ServiceCGX() {
    }

    @Override
    public void onCreate() {
        // From Android O a notification needs a registered channel, so the channel with id "1" is
        // created before the builder uses it.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("1", name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Notification texts come from the user's saved locale rather than the system one.
        Context localeContext = LocaleHelper.getSavedLocaleContext(this);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(localeContext, "1");
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        // FLAG_IMMUTABLE exists from API 23, so it is added only there; earlier versions use
        // FLAG_UPDATE_CURRENT alone.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Tapping the notification opens ActivityStream.
        builder.setContentIntent(PendingIntent.getActivity(localeContext, 0, new Intent(localeContext, ActivityStream.class), flag));
        builder.setContentText(localeContext.getString(R.string.notification_text));
        builder.setContentTitle(localeContext.getString(R.string.notification_title));
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
        builder.setLargeIcon(BitmapFactory.decodeResource(localeContext.getResources(), R.mipmap.ic_launcher));
        builder.setLocalOnly(true);
        builder.setNumber(1);
        builder.setOngoing(false);
        builder.setOnlyAlertOnce(true);
        builder.setSmallIcon(R.drawable.notification);
        // Notification id 1 is the one stopForeground(true) removes in onDestroy and
        // onTaskRemoved.
        startForeground(1, builder.build());
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopForeground(true);
        super.onTaskRemoved(rootIntent);
    }
}
