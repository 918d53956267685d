/*
 * Shows a swipeable pager of media previews inside a bottom sheet, taking the list and start page
 * from an externally set Listener. onPrepare creates the presenter and builds the adapter over an
 * empty mediaItems. The presenter then pushes the media back through showMedia, which fills that
 * list and refreshes the adapter. Pager scroll events go to the presenter, the header and the
 * listener. The toolbar follows taps only while canShowToolbar holds. The presenter is torn down
 * when the view and when the fragment is destroyed.
 */
package app.mediaviewer

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.callback2.OnDismissListener
import app.callback2.OnPositionChangeListener
import id.co.obrolia.R
import app.format.formatRelativeTime
import app.format.orZero
import app.media.upsertPreviews
import kotlin.Pair as ValuePair
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.ui.base.BaseBottomSheetDialogFragment
import timber.log.Timber

class MediaViewerFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_media_viewer),
    MediaViewerView,
    MediaPreviewAdapter2.MediaListener {

    private var presenter: MediaViewerPresenter? = null
    private var adapter: MediaPreviewAdapter2? = null
    private var listener: Listener? = null

    /**
     * ANDed with the presenter's request in setLeftArrowVisible and setRightArrowVisible.
     */
    private var canShowArrows = false
    /**
     * ANDed with the tap toggle in onItemClick.
     */
    private var canShowToolbar = true
    private var toolbarVisible = true

    private val mediaItems = mutableListOf<MediaPreview>()

    override fun onPrepare(view: View, savedInstanceState: Bundle?) {
        // setupViews calls onAttachView again; that second call does nothing because the presenter
        // already exists.
        onAttachView()
        setupViews()
    }

    private fun setupViews() {
        onAttachView()
        initAdapter()

        requireView().findViewById<AppCompatImageButton>(R.id.iv_close).setOnClickListener(this::onCloseClicked)
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_left).setOnClickListener(this::onPrevClicked)
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_right).setOnClickListener(this::onNextClicked)

        // Emptied so that the presenter's showMedia call refills it through upsertPreviews.
        mediaItems.clear()

        // The pair's first value is the list and its second is the start page. With no listener or
        // a null pair, the list is empty and the position falls back through orZero.
        presenter?.setMedia(
            mediaItems = listener?.onGetMedia()?.first.orEmpty(), position = listener?.onGetMedia()?.second.orZero()
        )
    }


    private fun initAdapter() {
        adapter = MediaPreviewAdapter2(mediaItems, this)
        val mediaViewer = requireView().findViewById<ViewPager2>(R.id.vp_media_viewer)
        mediaViewer.adapter = adapter

        mediaViewer.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    presenter?.onPageChanged(position)
                    onChangePosition(position)
                    listener?.onChangePosition(position)
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }
        )
    }


    /**
     * Only the first listener is kept; later calls are ignored until clearListener resets it. If
     * no listener is set before setupViews runs, the viewer opens with an empty list.
     */
    fun setListener(listener: Listener) {
        if (this.listener == null) {
            this.listener = listener
        }
    }

    fun clearListener() {
        this.listener = null
    }

    fun onAttachView() {
        if (presenter == null) {
            presenter = MediaViewerPresenterImpl().apply {
                onAttach(this@MediaViewerFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onAttachView()
    }

    private fun onCloseClicked(view: View) {
        listener?.onDismiss()
    }

    private fun onPrevClicked(view: View) {
        presenter?.onPrevious()
    }

    private fun onNextClicked(view: View) {
        presenter?.onNext()
    }

    private fun applyScroll(position: Int, smoothScroll: Boolean) {
        requireView().findViewById<ViewPager2>(R.id.vp_media_viewer).setCurrentItem(position, smoothScroll)
    }

    override fun setLeftArrowEnabled(enabled: Boolean) {
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_left).isEnabled = enabled
    }

    override fun setRightArrowEnabled(enabled: Boolean) {
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_right).isEnabled = enabled
    }

    override fun setLeftArrowVisible(visible: Boolean) {
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_left).isVisible = visible && canShowArrows
    }

    override fun setRightArrowVisible(visible: Boolean) {
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_right).isVisible = visible && canShowArrows
    }

    override fun scrollToPage(position: Int, smoothScroll: Boolean) {
        // Posting delays setCurrentItem until showMedia has filled the list and notified the
        // adapter.
        requireView().findViewById<ViewPager2>(R.id.vp_media_viewer).post { applyScroll(position, smoothScroll) }
    }

    /**
     * Merges the presenter's items into the adapter's list, then refreshes rows 0 up to its size.
     * Index errors are logged.
     */
    override fun showMedia(mediaItems: List<MediaPreview>) {
        try {
            this.mediaItems.upsertPreviews(mediaItems)
            adapter?.notifyItemRangeChanged(0, this.mediaItems.size)
        } catch (exception: IndexOutOfBoundsException) {
            Timber.e(exception)
        }
    }

    /**
     * The toolbar shows only when the toggled flag and canShowToolbar are both true.
     */
    override fun onItemClick(item: MediaPreview, position: Int) {
        toolbarVisible = !toolbarVisible
        requireView().findViewById<ConstraintLayout>(R.id.rl_toolbar).isVisible = toolbarVisible && canShowToolbar
    }

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.rl_toolbar).isVisible = toolbarVisible
        toolbarVisible = isPlaying && canShowToolbar
    }

    override fun onShowLoading() {
        view?.findViewById<ViewFlipper>(R.id.vf_media_viewer)?.displayedChild = 0
    }

    override fun onHideLoading() {
        view?.findViewById<ViewFlipper>(R.id.vf_media_viewer)?.displayedChild = 1
    }


    /**
     * Fills the username and relative time for the page at position, and hides the time when the
     * text is null or blank. A position outside mediaItems, such as before showMedia has run, is
     * logged.
     */
    override fun onChangePosition(position: Int) {
        try {
            val media = mediaItems[position]
            requireView().findViewById<AppCompatTextView>(R.id.tv_username).text = media.getCreator().getUsername()
            requireView().findViewById<AppCompatTextView>(R.id.tv_time).isVisible = media.getDate()?.formatRelativeTime(requireContext()).isNullOrBlank().not()
            requireView().findViewById<AppCompatTextView>(R.id.tv_time).text = media.getDate()?.formatRelativeTime(requireContext())
        } catch (exception: IndexOutOfBoundsException) {
            Timber.e(exception)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        onDetachView()
    }

    /**
     * Detaching here means a recreated view gets a new presenter and adapter from onPrepare. The
     * later call from onDestroy finds both null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDetachView()
    }

    /**
     * Ends the presenter and releases the adapter's player, then clears both references.
     */
    fun onDetachView() {
        presenter?.onDestroy()
        presenter = null
        adapter?.releasePlayer()
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the sheet leaves the foreground, but keeps the adapter.
        adapter?.releasePlayer()
    }

    /**
     * Adds onGetMedia, which returns the media list with its start index, or null.
     */
    interface Listener : OnDismissListener, OnPositionChangeListener {
        fun onGetMedia(): ValuePair<List<MediaPreview>, Int>?
    }

    companion object
}
