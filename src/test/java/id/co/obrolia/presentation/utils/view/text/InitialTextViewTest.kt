package id.co.obrolia.presentation.utils.view.text

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InitialTextViewTest {

    private val view = InitialTextView(RuntimeEnvironment.getApplication(), null, 0)

    @Test
    fun showsTheInitialsOfTheFirstTwoWords() {
        view.text = "Dunia Games Arena"
        assertEquals("DG", view.text.toString())
        view.text = "Dunia"
        assertEquals("D", view.text.toString())
    }

    @Test
    fun emptyTextKeepsThePreviousInitials() {
        view.text = "Mobile Legends"
        view.text = ""
        assertEquals("ML", view.text.toString())
    }
}
