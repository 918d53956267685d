/*
 * Calls the presenter makes on the viewer: arrow visibility and enablement, pushing media into the
 * view, scrolling to a page, and showing or hiding loading.
 */
package app.mediaviewer

import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.ui.base.BaseView2

interface MediaViewerView : BaseView2, BaseView2.LoadingListener {
    fun setLeftArrowEnabled(enabled: Boolean)
    fun setRightArrowEnabled(enabled: Boolean)
    fun setLeftArrowVisible(visible: Boolean)
    fun setRightArrowVisible(visible: Boolean)
    fun showMedia(mediaItems: List<MediaPreview>)
    fun scrollToPage(position: Int, smoothScroll: Boolean)
}
