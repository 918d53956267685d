/*
 * Shows a swipeable pager of media previews as a full fragment, taking the list and start page
 * from its arguments. onPrepareView creates the presenter, fills mediaItems from the bundle,
 * builds the adapter over that same list, and then hands the list to the presenter. The presenter
 * drives the arrows, the loading flipper and scrolling back through MediaViewerView. Pager scroll
 * events go to the presenter, to the header text and to the host activity's Listener. The
 * presenter is ended in onDestroy, and the adapter's player is released in both onPause and
 * onDestroy.
 */
package app.mediaviewer

import android.content.Context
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
import app.media.upsertPreviews
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.ui.base.BaseFragment2
import timber.log.Timber

class BasicMediaViewerFragment :
    BaseFragment2(R.layout.fragment_media_viewer),
    MediaViewerView,
    MediaPreviewAdapter2.MediaListener {

    private var presenter: MediaViewerPresenter? = null
    private var adapter: MediaPreviewAdapter2? = null
    private var listener: Listener? = null

    /**
     * Start page read from the arguments, then overwritten by each scrollToPage request.
     */
    private var position: Int = 0
    private var toolbarVisible = true

    /**
     * The adapter keeps this list by reference, so it has to be filled before initAdapter builds
     * the adapter.
     */
    private val mediaItems = mutableListOf<MediaPreview>()


    /**
     * With no arguments the list stays empty and the position stays 0; upsertPreviews merges the
     * parcelled previews into mediaItems.
     */
    override fun onInitArg() {
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<MediaPreview>("id.com.peldavik.commons.arg_media_data")?.let {
                mediaItems.upsertPreviews(it)
            }
            position = bundle.getInt("id.com.peldavik.commons.arg_position", 0)
        }
    }

    override fun onPrepareView(view: View, savedInstanceState: Bundle?) {
        // The order is needed: setupViews calls setMedia on the presenter, and the adapter wraps
        // mediaItems only after the arguments are read.
        onAttachView()
        onInitArg()
        setupViews()
    }

    private fun setupViews() {
        initAdapter()

        // Pads the top by the status bar height so the toolbar controls sit below it.
        requireView().findViewById<ConstraintLayout>(R.id.rl_toolbar).setPadding(0, getStatusBarHeight(), 0, 0)
        requireView().findViewById<AppCompatImageButton>(R.id.iv_close).setOnClickListener(this::onCloseClicked)
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_left).setOnClickListener(this::onPrevClicked)
        requireView().findViewById<AppCompatImageButton>(R.id.iv_arrow_right).setOnClickListener(this::onNextClicked)

        // The presenter posts the first scroll and sets the arrows and loading state.
        presenter?.setMedia(mediaItems = mediaItems, position = position)
    }


    private fun initAdapter() {
        adapter = MediaPreviewAdapter2(mediaItems, this)
        val mediaViewer = requireView().findViewById<ViewPager2>(R.id.vp_media_viewer)
        mediaViewer.adapter = adapter
        mediaViewer.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // This fires repeatedly during a swipe, with the index of the first visible page,
                // so all three receivers are updated many times per page change.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    presenter?.onPageChanged(position)
                    onChangePosition(position)
                    listener?.onChangePosition(position)
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement Listener throws.
        if (context !is Listener) throw RuntimeException("$context must be implemented")
        listener = context
    }

    /**
     * The null check means repeated calls from onPrepareView and onResume make one presenter,
     * until onDetachView clears it.
     */
    fun onAttachView() {
        if (presenter == null) {
            presenter = MediaViewerPresenterImpl().apply {
                onAttach(this@BasicMediaViewerFragment)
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
        // Arrow visibility is left as laid out
    }

    override fun setRightArrowVisible(visible: Boolean) {
        // Arrow visibility is left as laid out
    }

    override fun scrollToPage(position: Int, smoothScroll: Boolean) {
        this.position = position
        // Posting delays setCurrentItem until after the current message, once the pager holds the
        // adapter's items.
        requireView().findViewById<ViewPager2>(R.id.vp_media_viewer).post { applyScroll(position, smoothScroll) }
    }

    override fun showMedia(mediaItems: List<MediaPreview>) {
        // The list is filled from the fragment arguments
    }

    override fun onItemClick(item: MediaPreview, position: Int) {
        toolbarVisible = !toolbarVisible
        requireView().findViewById<ConstraintLayout>(R.id.rl_toolbar).isVisible = toolbarVisible
    }

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.rl_toolbar).isVisible = toolbarVisible
        toolbarVisible = isPlaying
    }

    override fun onShowLoading() {
        // The flipper shows child 0 while the presenter has no items; after the view is gone,
        // view? makes this do nothing.
        view?.findViewById<ViewFlipper>(R.id.vf_media_viewer)?.displayedChild = 0
    }

    override fun onHideLoading() {
        view?.findViewById<ViewFlipper>(R.id.vf_media_viewer)?.displayedChild = 1
    }


    /**
     * Shows the creator's username and the relative time of the page at position. The time field
     * is hidden when the formatted text is null or blank. A position outside mediaItems is logged.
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


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ends the presenter and releases the player; a later onAttachView call creates a fresh
     * presenter.
     */
    fun onDetachView() {
        presenter?.onDestroy()
        presenter = null
        adapter?.releasePlayer()
        adapter = null
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the fragment leaves the foreground, but keeps the adapter.
        adapter?.releasePlayer()
    }

    interface Listener : OnDismissListener, OnPositionChangeListener

    companion object {

        /**
         * The fragment has no arguments, so onInitArg leaves the list empty and the start position
         * 0.
         */
        fun newInstance(): BasicMediaViewerFragment {
            val fragment = BasicMediaViewerFragment()
            return fragment
        }
    }
}
