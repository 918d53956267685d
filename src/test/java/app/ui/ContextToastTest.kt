package app.ui

import android.widget.Toast
import app.core.ConnectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContextToastTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun resetState() {
        ConnectionState.state = "stopped"
    }

    @Test
    fun showsTheMessageWhileTheScreenIsUp() {
        ConnectionState.state = "resumed"
        context.showToast("Top-up succeeded", shortDuration = false)

        assertEquals("Top-up succeeded", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun staysQuietWhenStoppedOrBlank() {
        ConnectionState.state = "stopped"
        context.showToast("Top-up succeeded", shortDuration = true)
        assertNull(ShadowToast.getLatestToast())

        ConnectionState.state = "started"
        context.showToast("   ", shortDuration = true)
        assertNull(ShadowToast.getLatestToast())
    }
}
