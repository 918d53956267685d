package com.peldavik.call.dg

import android.app.Application
import android.content.Intent
import app.garvono.PreferenceStore
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DgCallTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        DgCall.clearCurrentCall()
    }

    private fun initialize(url: String) = DgCall.initialize(
        app, url, "dg_call", "refresh", "access", null, null, null, DgCall.ENVIRONMENT.STAGING, null, null
    )

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun aDirectCallOpensTheCallScreenAndCanBeResumedUntilCleared() {
        initialize("https://meet.example")
        assertFalse(DgCall.resumeCall())

        DgCall.startDirectCall("ana@example.com", "Ana", URL("https://img.example/ana.png"), "room1")

        val call = nextStarted()
        assertEquals(GarvoNoActivity::class.java.name, call.component!!.className)
        assertEquals("GarvoNo.CONFERENCE", call.action)
        assertEquals(DgCall.Type.DIRECT, call.getSerializableExtra("GarvoNo.ConferenceType"))
        assertEquals("Ana", PreferenceStore.getInfo())
        assertEquals("room1", DgCall.getCurrentCall()!!.roomName)

        assertTrue(DgCall.resumeCall())
        val resumed = nextStarted()
        assertEquals(GarvoNoActivity::class.java.name, resumed.component!!.className)
        assertTrue(resumed.getBooleanExtra("skipCreateView", false))

        DgCall.clearCurrentCall()
        assertFalse(DgCall.resumeCall())
    }

    @Test
    fun aMalformedServerUrlIsRefused() {
        val error = runCatching { initialize("not a url") }.exceptionOrNull()

        assertEquals("Invalid server URL!", error!!.message)
    }
}
