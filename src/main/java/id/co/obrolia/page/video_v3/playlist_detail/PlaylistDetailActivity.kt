/*
 * Shows one playlist's header and a paged list of its videos, driven by a presenter that answers
 * through the PlaylistView callbacks. The header is first filled from the PlaylistData parcel in
 * the intent, then refreshed when showPlaylist delivers the loaded copy. Video pages are requested
 * with the slug and a page counter; showVideos appends them and adds a loading row while
 * pagination reports more pages. The scroll listener asks for the next page when the scroll view
 * reaches its bottom. The fields isLoading, isLastPage and page are shared by the listener and the
 * callbacks, and returning from a video screen restarts the list at page 1.
 */
package id.co.obrolia.page.video_v3.playlist_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PlaylistDetailV3Binding
import app.video.list.VideoListAdapter
import app.video.list.VideoRecyclerViewData
import app.video.list.VideoSelectedEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.pagination.PaginationData
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ScrollBottomListener
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import javax.inject.Inject
import playlist2.PlaylistPresenter
import playlist2.PlaylistView
import org.greenrobot.eventbus.Subscribe

class PlaylistDetailActivity : BaseActivityBindingImpl<PlaylistDetailV3Binding>(), PlaylistView {

    companion object {
        /**
         * Uses the same extra key that initArgs reads.
         */
        fun createIntent(from: Activity, data: PlaylistData): Intent {
            val intent = Intent(from, PlaylistDetailActivity::class.java).apply {
                putExtra("id.co.obrolia.extra_playlist_data", data)
            }
            return intent
        }
    }

    @Inject
    lateinit var presenter : PlaylistPresenter

    private var playlistData: PlaylistData? = null

    private lateinit var adapter: VideoListAdapter

    /**
     * Set true when a page has been shown and false when the next request is scheduled, so each
     * delivered page allows at most one next-page request from the scroll listener.
     */
    private var isLoading: Boolean = false
    /**
     * Set when pagination reports no further page or a later page fails; it stops scroll paging
     * until reloadFromStart clears it.
     */
    private var isLastPage: Boolean = false
    /**
     * One-based page sent to the presenter; page 1 selects first-page handling in showLoading,
     * showVideos and showError.
     */
    private var page: Int = 1

    /**
     * Registered as a property so registration happens before the activity starts, as the Activity
     * Result API requires; any return from a video screen, whatever its result code, reloads from
     * page 1.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        reloadFromStart()
    }

    override fun isEventEnabled() = true

    //region Main Logic

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is injected first, before any other step uses it.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        // initArgs runs before initToolbar, which reads playlistData for the title. bindPresenter
        // and initAdapter come before the requests, so callbacks have a view and the lateinit
        // adapter is set.
        initArgs()
        initToolbar()
        bindPresenter()
        initAdapter()
        setupScrollPagination()
        initComponentClick()
        requestPlaylistDetail()
        loadVideos()
    }

    override fun onDestroy() {
        // Pending presenter requests are cancelled so no callback reaches this view after it is
        // torn down.
        presenter.cancelRequests()
        super.onDestroy()
    }

    override fun createBinding(): PlaylistDetailV3Binding {
        return PlaylistDetailV3Binding.inflate(layoutInflater)
    }

    //endregion

    //region Component Initialization

    private fun initToolbar() {
        binding?.apply {
            toolbarPlaylistDetail?.apply {
                setToolbar(this.toolbar)
                enableHomeButton()
                // showPlaylist calls initToolbar again, so a title missing from the intent can be
                // filled in later.
                playlistData?.title?.let {
                    this.titleView.text = it
                }
            }
        }
    }

    private fun initArgs() {
        // Without the extra, playlistData stays null, and loadVideos and requestPlaylistDetail
        // then send nothing.
        playlistData = intent?.getParcelableExtra("id.co.obrolia.extra_playlist_data")
        playlistData?.let {
            binding?.apply {
                tvPlaylistTitle.text = it.title
                // The count chooses the plural form and is also the format argument: a count of 3
                // picks the plural form and shows 3.
                tvVideoCount.text = resources.getQuantityString(R.plurals.video_count_views, it.videoCount.toInt(), it.videoCount)
                ImageLoader.loadUrl(root.context, it.banner, ivPlaylist)
            }
        }
    }

    private fun initAdapter() {
        binding?.apply {
            adapter = VideoListAdapter()
            rvVideo.adapter = adapter
            rvVideo.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(rvVideo.context, false)
        }
    }

    private fun bindPresenter() {
        presenter.attachView(this)
    }

    private fun initComponentClick() {
        binding?.apply {
            // setOnClickListener makes the view clickable, so clickability is switched off again;
            // only a first-page error in showError turns it back on, letting the tap retry the
            // current page.
            tvFailedVideo.setOnClickListener { loadVideos() }
            tvFailedVideo.isClickable = false
            btnPlay?.setOnClickListener {
                // Plays only when the first row is a video item, not the loading row, passing
                // position 0 and the playlist converted to the other PlaylistData model; a missing
                // count becomes 0.
                if (adapter.itemCount > 0) {
                    if (adapter.contents[0] is VideoRecyclerViewData.VideoRecyclerViewItem) {
                        resultLauncher.launch(VideoDetailActivity.createIntent(
                            from = this@PlaylistDetailActivity,
                            videoSlug = (adapter.contents[0] as VideoRecyclerViewData.VideoRecyclerViewItem).item.slug,
                            videoTitle = (adapter.contents[0] as VideoRecyclerViewData.VideoRecyclerViewItem).item.title,
                            playlist = id.co.obrolia.model.video_playlist.PlaylistData().apply {
                                slug = playlistData?.slug
                                title = playlistData?.title
                                banner = playlistData?.banner
                                videoCount = playlistData?.videoCount?.toInt() ?: 0
                            },
                            position = 0
                        ))
                    }
                }
            }
        }
    }

    private fun setupScrollPagination() {
        binding?.apply {
            val observer = svPlaylistDetail.viewTreeObserver
            observer.addOnScrollChangedListener(
                object : ScrollBottomListener(svPlaylistDetail) {
                    // Example: page 1 arrives with pagination 1 of 3, so isLoading is true.
                    // Reaching the bottom clears it at once, so further scroll events within the
                    // 500 ms delay schedule nothing. Then page becomes 2 and page 2 is requested.
                    override fun onScrolledToBottom() {
                        if (isLoading) {
                            if (!isLastPage) {
                                isLoading = false
                                Handler(Looper.getMainLooper()).postDelayed({
                                    page++
                                    loadVideos()
                                }, 500)
                            }
                        }
                    }
                })
        }
    }

    //endregion

    //region Component Configuration

    override fun showLoading(show: Boolean) {
        binding?.let {
            // The shimmer is used only for the first page; later pages show the loading row
            // instead. Any retry message is hidden on every call.
            if (page == 1) {
                it.shimmerVideo.setFaded(show)
            }
            it.tvFailedVideo.fadeOut()
        }
    }

    override fun showVideos(data: List<VideoData>, pagination: PaginationData?) {
        binding?.rvVideo?.visibility = View.VISIBLE
        // Page 1 goes through addAll. Later pages first drop the last row, the loading row added
        // by updateLoadingFooter, then append.
        if (page == 1) adapter.addAll(VideoRecyclerViewData.fromVideos(data))
        else {
            adapter.removeLastIndex()
            adapter.addMoreData(VideoRecyclerViewData.fromVideos(data))
        }

        updateLoadingFooter(pagination)
        // Allows the scroll listener to request the next page.
        isLoading = true
    }

    override fun showPlaylist(data: PlaylistData) {
        playlistData = data
        initToolbar()
        binding?.apply {
            ImageLoader.loadUrl(root.context, data.banner, ivPlaylist)
            tvPlaylistTitle.text = data.title
            tvVideoCount.text = resources.getQuantityString(R.plurals.video_count_views, data.videoCount.toInt(), data.videoCount)
            tvLastUpdated.text = getString(
                R.string.video_playlist_last_updated,
                 DateFormatter.reformatDashToMonthName(data.date))
        }
    }

    override fun showError(message: String?) {
        binding?.apply {
            tvFailedVideo.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            // A first-page failure shows a tappable retry message. A later-page failure drops the
            // loading row and stops paging.
            if (page == 1) {
                tvFailedVideo.isClickable = true
                tvFailedVideo.fadeIn()
            } else {
                adapter.removeLastIndex()
                isLastPage = true
            }
        }
    }

    override fun showEmptyState() {
        binding?.let {
            it.rvVideo.visibility = View.GONE
            it.tvFailedVideo.text = ContentHelper.getTranslation("video_section_video_empty_message")
            // Not clickable, so tapping the empty message does not start a request.
            it.tvFailedVideo.isClickable = false
            it.tvFailedVideo.fadeIn()
        }
    }

    private fun updateLoadingFooter(data: PaginationData?) {
        data?.let {
            // Current 2 of 5 adds a loading row; current 5 of 5 sets isLastPage. Null pagination
            // does neither, and paging stays as it was.
            if (data.current < data.total) {
                adapter.addLoading(VideoRecyclerViewData.LoadMoreItem)
            } else isLastPage = true
        }
    }

    //endregion

    //region Functions

    private fun loadVideos() {
        // Without a slug, no request is made.
        playlistData?.slug?.let { presenter.loadPlaylistVideos(it, page) }
    }

    private fun requestPlaylistDetail() {
        playlistData?.slug?.let { presenter.loadPlaylist(it) }
    }

    private fun reloadFromStart() {
        // Resets page, the last-page flag and the rows, then fetches page 1 again.
        page = 1
        isLastPage = false
        // The rows are cleared before the request so page 1 starts from an empty list.
        adapter.clear()
        loadVideos()
    }


    //endregion

    //region Event Subscriber

    @Subscribe
    fun onClickVideoItem(event: VideoSelectedEvent) {
        // Uses the event's position, or 0 when it has none; the playlist is converted the same way
        // as in the play button handler.
        resultLauncher.launch(VideoDetailActivity.createIntent(
            from = this,
            videoSlug = event.data.slug,
            videoTitle = event.data.title,
            playlist = id.co.obrolia.model.video_playlist.PlaylistData().apply {
                slug = playlistData?.slug
                title = playlistData?.title
                banner = playlistData?.banner
                videoCount = playlistData?.videoCount?.toInt() ?: 0
            },
            position = event.position?.toLong() ?: 0
        ))
    }

    //endregion

}
