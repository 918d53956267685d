package id.co.obrolia.base

import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.StringReader

class BasePresenterTest {

    private val presenter = object : BasePresenter() {}

    @Test
    fun pagesAreOneBasedAndGiveTheirOffset() {
        assertTrue(presenter.isFirstPage)
        assertEquals(0, presenter.getOffset(1))
        presenter.nextPage()
        presenter.nextPage()
        assertEquals(3, presenter.page)
        assertEquals(20, presenter.getOffset(presenter.page))

        presenter.submitLastPage()
        presenter.resetPage()
        assertTrue(presenter.isFirstPage)
        assertFalse(presenter.isLastPage)
    }

    @Test
    fun clearingDisposesWhatWasApplied() {
        val disposable = Disposables.empty()
        presenter.applyDisposable(disposable)
        presenter.clearDisposables()
        assertTrue(disposable.isDisposed)
    }

    @Test
    fun unreadableStatusMessageGivesNull() {
        assertNull(presenter.getStatusMessage(StringReader("{not json")))
    }
}
