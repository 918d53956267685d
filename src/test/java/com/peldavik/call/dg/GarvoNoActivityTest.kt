package com.peldavik.call.dg

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.garvono.ConferenceManager
import app.garvono.PreferenceStore
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A direct call, started as the chat room starts it: the call screen's title, its states and its notification. */
@RunWith(RobolectricTestRunner::class)
class GarvoNoActivityTest {

    @Test
    fun theCallScreenShowsTheCallAndItsNotification() {
        val app: Application = RuntimeEnvironment.getApplication()
        DgCall.initialize(app, "https://voice.example/", "dg_call", "refresh", "access", null, null, null,
            DgCall.ENVIRONMENT.STAGING, null, null)
        DgCall.startDirectCall("ana@example.com", "Ana", URL("https://img.example/ana.png"), "room1")
        Robolectric.buildActivity(GarvoNoActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertEquals("Connecting…", PreferenceStore.getName())

        ConferenceManager.getView()!!.listener.onConferenceJoined(null)
        assertEquals("Connected", PreferenceStore.getName())

        val service = Robolectric.buildService(CreateNotification::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(101)
        assertEquals("In call", notification.extras.getString(Notification.EXTRA_TITLE)!!.trim())
        assertEquals("drawable", app.resources.getResourceTypeName(notification.smallIcon.resId))
        assertNotNull(notification.smallIcon.loadDrawable(service))
    }

    @Test
    fun theCallNotificationStaysGoneOnceItsServiceStops() {
        val app: Application = RuntimeEnvironment.getApplication()
        DgCall.initialize(app, "https://voice.example/", "dg_call", "refresh", "access", null, null, null,
            DgCall.ENVIRONMENT.STAGING, null, null)
        val service = Robolectric.buildService(CreateNotification::class.java).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertNotNull(notifications.getNotification(101))

        service.destroy()
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)

        assertNull(notifications.getNotification(101))
    }
}
