package com.melbero.logs

import android.content.Context
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityDisplayLogTest {

    private fun shownFor(key: String): String {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ActivityDisplayLog::class.java).putExtra("logSharedPrefKey", key)
        val activity = Robolectric.buildActivity(ActivityDisplayLog::class.java, intent).setup().get()
        return activity.findViewById<TextView>(ResourceIds.log_textview).text.toString()
    }

    @Test
    fun showsTheStoredLogOrSaysNoneWasFound() {
        RuntimeEnvironment.getApplication().getSharedPreferences("logs", Context.MODE_PRIVATE)
            .edit().putString("session", "decoder stalled at frame 42").commit()

        assertEquals("decoder stalled at frame 42", shownFor("session"))
        assertEquals("No log found", shownFor("other"))
    }
}
