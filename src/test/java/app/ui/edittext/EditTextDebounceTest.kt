package app.ui.edittext

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EditTextDebounceTest {

    private val editText = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun reportsOnlyTheTextLeftAfterThePause() {
        val reported = mutableListOf<String>()
        editText.afterTextChangedDebounce(750) { reported.add(it) }

        editText.setText("mob")
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        editText.setText("mobile")
        ShadowLooper.idleMainLooper(749, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), reported)

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("mobile"), reported)
    }

    @Test
    fun sameTextAgainIsNotReportedTwice() {
        val reported = mutableListOf<String>()
        editText.afterTextChangedDebounce(100) { reported.add(it) }

        editText.setText("legends")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        editText.setText("legends")
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        assertEquals(listOf("legends"), reported)
    }
}
