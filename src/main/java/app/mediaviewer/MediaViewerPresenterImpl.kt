/*
 * Keeps the current page and its own media list. After each change it recomputes the loading state
 * and the arrow visibility and enablement on the attached view. setMedia requests the scroll
 * first, then fills the list, then records the page.
 */
package app.mediaviewer

import app.format.orZero
import app.media.upsertPreviews
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.ui.base.BasePresenter2

class MediaViewerPresenterImpl : BasePresenter2<MediaViewerView>(), MediaViewerPresenter {

    private var currentPosition: Int? = null
    private var items: MutableList<MediaPreview>? = mutableListOf()

    private fun hasMultipleItems(): Boolean = items?.size.orZero() > 1

    private fun refreshView() {
        if (items.isNullOrEmpty()) {
            view?.onShowLoading()
        } else {
            view?.onHideLoading()
        }
        // With 3 items at position 0, the left arrow is visible but disabled and the right arrow
        // is enabled; at position 2 the right arrow is disabled. A null position counts as neither
        // first nor last.
        val isFirstItem = currentPosition == 0
        view?.setLeftArrowVisible(hasMultipleItems())
        view?.setLeftArrowEnabled(!isFirstItem)
        val isLastItem = currentPosition == items?.size.orZero() - 1
        view?.setRightArrowVisible(hasMultipleItems())
        view?.setRightArrowEnabled(!isLastItem)
    }

    override fun onPageChanged(position: Int) {
        currentPosition = position
        refreshView()
    }

    override fun onNext() {
        refreshView()
        // This only requests the scroll. currentPosition changes when the pager reports the new
        // page back through onPageChanged.
        view?.scrollToPage(currentPosition.orZero().plus(1), true)
    }

    override fun onPrevious() {
        refreshView()
        view?.scrollToPage(currentPosition.orZero().minus(1), true)
    }

    override fun setMedia(mediaItems: List<MediaPreview>, position: Int) {
        items?.clear()
        view?.scrollToPage(position, false)
        addMedia(mediaItems)
        onPageChanged(position)
        refreshView()
    }

    fun addMedia(mediaItems: List<MediaPreview>) {
        items?.upsertPreviews(mediaItems)
        view?.showMedia(mediaItems)
        refreshView()
    }

    override fun onAttach(view: MediaViewerView) {
        super.onAttach(view)
        // onDestroy sets the list to null, so a presenter that is attached again starts with a new
        // empty list.
        if (items == null) {
            items = mutableListOf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        items = null
        currentPosition = null
    }
}
