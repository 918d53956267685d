/*
 * Presenter contract: it receives the media list and start page, page changes, and next and
 * previous taps.
 */
package app.mediaviewer

import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.ui.base.PresenterLifecycle

interface MediaViewerPresenter : PresenterLifecycle<MediaViewerView> {
    fun onPageChanged(position: Int)
    fun onNext()
    fun onPrevious()
    fun setMedia(mediaItems: List<MediaPreview>, position: Int)
}
