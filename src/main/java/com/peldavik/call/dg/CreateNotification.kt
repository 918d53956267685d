/*
 * Keeps an ongoing-call notification in the foreground for as long as the service runs, rebuilding
 * it with the current PreferenceStore.getInfo() text. onStartCommand posts it at once and then
 * starts a handler loop that re-posts it; onDestroy stops the loop and cancels the notification.
 * Every rebuild uses id 101, so it replaces the previous notification.
 */
package com.peldavik.call.dg

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.peldavik.chat.R
import app.garvono.DrawableRes2
import app.garvono.PreferenceStore
import app.garvono.StringResources

class CreateNotification : Service() {
    /**
     * Shared by onStartCommand and onDestroy, so clearing this handler stops every pending
     * rebuild.
     */
    private val handler = Handler()

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun startForegroundNotification() {
        // Below API 26 the id stays empty, which NotificationCompat ignores because channels do
        // not exist there.
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel2()
            } else ""
        val notificationIntent = Intent(this, GarvoNoActivity::class.java)
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // DgCall.resumeCall sets the same "skipCreateView" extra, so both entry points reach
        // GarvoNoActivity the same way.
        notificationIntent.putExtra("skipCreateView", true)
        // Request code 101 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds
        // instead of creating new ones; from API 31 a mutability flag is required, hence
        // FLAG_IMMUTABLE.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                this, 101, notificationIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(StringResources.label_connected_call, ""))
            .setContentText(PreferenceStore.getInfo())
            .setSound(null)
            .setDefaults(0)
            .setSmallIcon(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) DrawableRes2.ic_notif_dunia_games else DrawableRes2.logo_dunia_games_red)
            .setColor(ContextCompat.getColor(this, R.color.red_96091a))
            .setContentIntent(pendingIntent).build()
        // Id 101 matches the cancel in onDestroy.
        startForeground(101, notification)
    }

    @RequiresApi(26)
    private fun createNotificationChannel2(): String {
        val channelId = "GarvoNo.notification.channel"
        val channelName = "Ongoing Call"
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_NONE
        )
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service =
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Re-creating an existing channel id does not reset it, so calling this on every refresh
        // is allowed.
        service.createNotificationChannel(chan)
        return channelId
    }


    override fun onDestroy() {
        val nManager: NotificationManager =
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Done before cancel so the loop cannot post the notification again afterwards.
        handler.removeCallbacksAndMessages(null)
        nManager.cancel(101)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // refresh the notification every second after an initial delay
        handler.postDelayed(object : Runnable {
            override fun run() {
                startForegroundNotification()
                // Each further onStartCommand starts another loop alongside this one.
                handler.postDelayed(this, 1000)
            }
        }, 10000)
        return super.onStartCommand(intent, flags, startId)
    }
}
