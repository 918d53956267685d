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
        view.text = "Obrolia Games Arena"
        assertEquals("OG", view.text.toString())
        view.text = "Obrolia"
        assertEquals("O", view.text.toString())
    }

    @Test
    fun aNameWithExtraSpacesShowsTheInitialsOfItsWords() {
        view.text = " Mobile  Legends"
        assertEquals("ML", view.text.toString())
    }

    @Test
    fun emptyTextKeepsThePreviousInitials() {
        view.text = "Mobile Legends"
        view.text = ""
        assertEquals("ML", view.text.toString())
    }
}
