/*
 * Runs the video landing screen: a banner video, a horizontal grid of playlists and a paged list
 * of latest videos, filled by the injected presenter through the VideoView callbacks. onCreate
 * injects, attaches this activity to the presenter, then requests the highlight, the playlists and
 * page 1 of videos. The shared page counter decides whether each video callback updates the
 * first-page shimmer and empty or error texts, or only the trailing load-more row. @Subscribe
 * handlers open the playlist, list and detail screens, and coming back from a detail screen
 * reloads page 1. Tapping the banner opens a popup that plays the banner video in an iframe web
 * view for the maxstream source or in the YouTube player otherwise.
 */
package id.co.obrolia.page.video_v3.landing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.video.PlaylistData
import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ImageHelperCropType
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity
import id.co.obrolia.page.video_v3.playlist_and_video.VideoAndPlaylistActivity
import id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import app.binding.LandingVideoBinding
import app.video.list.VideoListAdapter
import app.video.list.VideoRecyclerViewData
import app.video.list.VideoSelectedEvent
import app.video.list.VideoRetryEvent
import app.video.list.VideoLoadMoreEvent
import app.video.presenter.VideoPresenterImpl
import app.video.presenter.VideoView
import playlist.PlaylistAdapter
import playlist.PlaylistClickEvent
import playlist.PlaylistItem
import playlist.PlaylistViewAllEvent
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as YouTubeListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback as YouTubeReadyListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class VideoLandingActivity : BaseActivityBindingImpl<LandingVideoBinding>(), VideoView {

    /**
     * Set by injection at the very start of onCreate, before any other step uses it.
     */
    @Inject
    lateinit var presenter: VideoPresenterImpl

    private lateinit var playlistAdapter: PlaylistAdapter

    private lateinit var videoAdapter: VideoListAdapter

    /**
     * Banner video from the last showVideo call; the banner tap plays it and showVideoInfo updates
     * its view count. Null until the highlight arrives.
     */
    private var currentVideo: VideoData? = null

    /**
     * Held once the YouTube player has responded; until then the pause calls on it do nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null

    private var isPlayerReady: Boolean = false

    /**
     * Makes initialize run only on the first YouTube playback; later taps reuse the player through
     * getYouTubePlayerWhenReady.
     */
    private var isPlayerInitialized: Boolean = false

    /**
     * Page of latest videos last requested, starting at 1; the value 1 selects the first-page
     * branch in the video callbacks.
     */
    private var page = 1

    /**
     * Registered as a property so it exists before the activity starts; any result from the detail
     * screen, whatever its result code, reloads the videos from page 1.
     */
    private val videoDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { reloadVideos() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because attachView and the load calls below all go through
        // presenter.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        initView()
        initAdapter()
        // The view is attached before the three load requests so the presenter has somewhere to
        // report their results.
        loadInitialData()
        initComponentClick()

        loadPlaylistsPage()
        loadVideosPage()
        loadCurrentPage()
    }

    /**
     * While the popup is visible, back closes it instead of leaving: a visible maxstream web view
     * gets an empty page in place of its iframe, the popup hides and YouTube pauses. With a null
     * binding the press is ignored.
     */
    override fun onBackPressed() {
        binding?.let { binding ->
            if (binding.popupVideoView.root.isShown) {
                if (binding.popupVideoView.maxStreamWebView.isShown)
                    binding.popupVideoView.maxStreamWebView.loadDataWithBaseURL(
                        "file:///android_asset/",
                        "",
                        "text/html",
                        "utf-8",
                        null
                    )
                binding.popupVideoView.root.hide()
                youTubePlayer?.pause()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun createBinding() = LandingVideoBinding.inflate(layoutInflater)

    /**
     * Never reassigned here, so isEventEnabled returns true.
     */
    private var isBackHandled = true

    /**
     * Detaches the presenter and releases the YouTube player view before the base class finishes
     * destroying the activity.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        binding?.popupVideoView?.youtubePlayerView?.release()
        super.onDestroy()
    }

    override fun isEventEnabled() = isBackHandled
    override fun showEmptyPlaylists() {
        binding?.playlistLayout?.hide()
    }

    override fun showPlaylistLoading(show: Boolean) {
        binding?.playlistShimmer?.setFaded(show)
        // A new load hides any earlier failure text so only the shimmer shows.
        if (show) binding?.failedPlaylistText?.hide()
    }

    override fun showPlaylistError(message: String?) {
        binding?.failedPlaylistText?.fadeIn()
    }

    /**
     * Appends the playlist items; if the adapter then holds exactly 12, a placeholder becomes the
     * 13th item. With 11 or 13 items no placeholder is added.
     */
    override fun showPlaylists(data: List<PlaylistData>) {
        binding?.playlistLayout.fadeIn()
        playlistAdapter.addAll(PlaylistItem.toItems(data))
        if (playlistAdapter.itemCount == 12) playlistAdapter.add(PlaylistItem.Placeholder)
    }

    /**
     * The empty text appears only for page 1; on later pages an empty result just removes the
     * load-more row.
     */
    override fun showEmptyVideos() {
        if (page == 1) {
            binding?.emptyLatestVideoText?.fadeIn()
        }

        videoAdapter.removeLoadMore()
    }

    override fun showVideoLoading(show: Boolean) {
        // Only page 1 uses the shimmer; later pages show the LoadMoreItem row added in
        // onClickVideoViewMore instead.
        if (page == 1) binding?.latestVideoShimmer?.setFaded(show)
        if (show) {
            binding?.failedLatestVideoText?.hide()
            binding?.emptyLatestVideoText?.hide()
        }
    }

    override fun showVideoError(message: String?) {
        if (page == 1) binding?.failedLatestVideoText?.fadeIn()
        videoAdapter.removeLoadMore()
    }

    /**
     * Trace: page 1 gives [videos, ServerErrorItem]; view more swaps the last row for
     * LoadMoreItem; page 2 then removes that row and gives [page-1 videos, page-2 videos,
     * UnavailableItem].
     */
    override fun showVideos(data: List<VideoData>) {
        if (page == 1) {
            videoAdapter.addAll(VideoRecyclerViewData.fromVideos(data))
            videoAdapter.add(VideoRecyclerViewData.ServerErrorItem)
        } else {
            videoAdapter.removeLastIndex()
            videoAdapter.addMoreData(VideoRecyclerViewData.fromVideos(data))
            videoAdapter.add(VideoRecyclerViewData.UnavailableItem)
        }
    }

    override fun showHighlightLoading(show: Boolean) {
        binding?.bannerShimmer?.setFaded(show)
    }

    override fun showHighlightError(message: String?) {
        binding?.bannerLayout?.hide()
    }

    /**
     * Keeps the video as the banner target, loads its image bottom-cropped and shows the title;
     * viewCount.toInt() picks the plural form while viewCount itself fills the format argument.
     */
    override fun showVideo(data: VideoData) {
        currentVideo = data
        binding?.bannerLayout?.visibility = View.VISIBLE
        binding?.videoBannerImage?.let {
            ImageLoader.loadUrlCropped(this, data.image, it, ImageHelperCropType.BOTTOM_CROP)
        }
        binding?.bannerTitleText?.text = data.title
        binding?.bannerDescText?.text = resources.getQuantityString(
            R.plurals.video_banner_views,
            data.viewCount.toInt(), data.viewCount
        )
    }

    /**
     * Changes the count only when a banner video exists, then re-renders the whole banner through
     * showVideo.
     */
    override fun showVideoInfo(info: VideoInfoData) {
        currentVideo?.viewCount = info.viewCount
        currentVideo?.let { showVideo(it) }
    }

    @Subscribe
    fun onClickPlaylistItem(event: PlaylistClickEvent) {
        startActivity(PlaylistDetailActivity.createIntent(this, event.playlist))
    }

    @Subscribe
    fun onClickPlaylistViewAll(event: PlaylistViewAllEvent) {
        // Section 0 is passed for the playlist view-all event; the video handler below passes 1.
        val intent = Intent(this, VideoAndPlaylistActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_section", 0)
        startActivity(intent)
    }

    @Subscribe
    fun onClickVideoItem(event: VideoSelectedEvent) {
        // Uses videoDetailLauncher rather than startActivity so returning from the detail screen
        // triggers reloadVideos.
        videoDetailLauncher.launch(
            VideoDetailActivity.newIntent(this, event.data.slug, event.data.title)
        )
    }

    @Subscribe
    fun onClickVideoViewAll(event: VideoRetryEvent) {
        val intent = Intent(this, VideoAndPlaylistActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_section", 1)
        startActivity(intent)
    }

    /**
     * Increments page before requesting so loadCurrentPage asks for the next page, and swaps the
     * trailing row for a LoadMoreItem that showVideos, showEmptyVideos or showVideoError later
     * removes.
     */
    @Subscribe
    fun onClickVideoViewMore(event: VideoLoadMoreEvent) {
        // load more
        page++
        videoAdapter.removeLastIndex()
        videoAdapter.addLoading(VideoRecyclerViewData.LoadMoreItem)
        loadCurrentPage()
    }

    fun initView() {
        setTitle(ContentHelper.getTranslation("video_page_title_landing"))
    }

    /**
     * Installs the toolbar as the action bar, shows the title and enables the home button; without
     * a binding nothing happens.
     */
    fun setTitle(title: String) {

        binding?.toolbar?.let {
            setToolbar(it.toolbar)
            it.titleView.text = title
            enableHomeButton()
        }
    }

    private fun initAdapter() {
        playlistAdapter = PlaylistAdapter()
        binding?.playlistList?.apply {
            adapter = playlistAdapter
            // Horizontal grid with 2 spans: in a horizontal layout spans are rows, so a view type
            // 100 item takes one row while every other type spans both rows of its column.
            layoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(applicationContext, 2, false)
                .apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int =
                            if (playlistAdapter.getItemViewType(position) == 100) 1 else 2
                    }
                }
        }

        videoAdapter = VideoListAdapter()
        binding?.latestVideoList?.apply {
            adapter = videoAdapter
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
        }
    }

    private fun loadInitialData() {
        presenter.attachView(this)
    }

    /**
     * Requests the banner highlight from the presenter.
     */
    private fun loadPlaylistsPage() {
        presenter.loadHighlight()
    }

    /**
     * Requests the playlists; the playlist failure text calls this again as its retry.
     */
    private fun loadVideosPage() {
        presenter.loadPlaylists()
    }

    private fun loadCurrentPage() {
        presenter.loadVideos(page)
    }

    /**
     * Resets to page 1 and clears the adapter so the page-1 branch of showVideos rebuilds the list
     * from scratch.
     */
    private fun reloadVideos() {
        page = 1
        videoAdapter.clear()
        presenter.loadVideos(page)
    }

    private fun initComponentClick() {
        binding?.apply {
            failedPlaylistText.setOnClickListener {
                loadVideosPage()
            }

            failedLatestVideoText.setOnClickListener {
                // Retries the current page; the failure text is only shown for page 1.
                loadCurrentPage()
            }

            // Opens the popup with its loading indicator, picks a player from the banner video's
            // source and url, and reports a view by id. With no banner video, source and url are
            // null, so the YouTube branch runs with no video to load.
            bannerLayout.setOnClickListener {
                popupVideoView.root.fadeIn()
                popupVideoView.ivLoading.fadeIn()
                showPlayerForSource(currentVideo?.type?.source, currentVideo?.url)
                loadVideoSource(currentVideo?.id)
            }

            // Same teardown as the back press: hide the popup, pause YouTube and blank a visible
            // maxstream web view.
            popupVideoView.btnCloseYoutube.setOnClickListener {
                popupVideoView.root.hide()
                youTubePlayer?.pause()
                //maxstream webview
                if (popupVideoView.maxStreamWebView.visibility == View.VISIBLE) popupVideoView.maxStreamWebView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    "",
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    private fun loadVideoSource(videoId: String?) {
        presenter.submitView(videoId)
    }

    /**
     * A source equal to maxstream in any letter case, such as MaxStream, plays url in the web view
     * and hides the loader at once; any other or null source treats url as a YouTube video id.
     */
    private fun showPlayerForSource(source: String?, url: String?) {
        binding?.let { binding ->
            if (source.equals("maxstream", true)) {
                binding.popupVideoView.maxStreamWebView.fadeIn()
                binding.popupVideoView.youtubePlayerView.hide()
                binding.popupVideoView.ivLoading.hide()
                url?.let { loadPopupHtml(it) }
            } else {
                binding.popupVideoView.maxStreamWebView.hide()
                binding.popupVideoView.youtubePlayerView.fadeIn()
                playYoutubeVideo(url)
            }
        }
    }

    /**
     * Adds the player view as a lifecycle observer on every call. The first call initializes the
     * player and loads the id when it is ready; later calls wait for the existing player and load
     * the new id. Playback starts at 0 seconds, and the loader hides once the player responds.
     */
    private fun playYoutubeVideo(videoId: String?) {
        binding?.let { binding ->
            lifecycle.addObserver(binding.popupVideoView.youtubePlayerView)
            if (!isPlayerInitialized) {
                isPlayerInitialized = true
                binding.popupVideoView.youtubePlayerView.initialize(object : YouTubeListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        binding.popupVideoView.youtubePlayerView.fadeIn()
                        this@VideoLandingActivity.youTubePlayer = youTubePlayer
                        videoId?.let {
                            this@VideoLandingActivity.youTubePlayer?.loadVideo(
                                it, 0F
                            )
                        }
                        isPlayerReady = true
                        binding.popupVideoView.ivLoading.hide()
                    }
                }, true)
            } else {
                binding.popupVideoView.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubeReadyListener {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        binding.popupVideoView.youtubePlayerView.fadeIn()
                        this@VideoLandingActivity.youTubePlayer = youTubePlayer
                        videoId?.let {
                            this@VideoLandingActivity.youTubePlayer?.loadVideo(
                                it, 0F
                            )
                        }
                        binding.popupVideoView.ivLoading.hide()
                    }
                })
            }
        }
    }

    private fun loadPopupHtml(srcAttribute: String) {
        binding?.popupVideoView?.let { popUpView ->
            popUpView.maxStreamWebView.webChromeClient = WebChromeClient()
            popUpView.maxStreamWebView.setBackgroundColor(Color.TRANSPARENT)
            popUpView.maxStreamWebView.setLayerType(View.LAYER_TYPE_NONE, null)
            popUpView.maxStreamWebView.loadDataWithBaseURL(
                "file:///android_asset/",
                buildEmbedHtml(srcAttribute),
                "text/html",
                "utf-8",
                null
            )
            popUpView.maxStreamWebView.clearCache(true)
        }
    }

    /**
     * Builds a page whose iframe fills the full width and height with no body margin. For example,
     * a url containing a"b is written as a&quot;b.
     */
    private fun buildEmbedHtml(url: String): String {
        // the url is escaped so it cannot break out of the src attribute
        val html = "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "body { width: 100%; margin: 0 }iframe { width: 100% !important; height: 100% !important }" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<iframe " + "src=" + "\"" + TextUtils.htmlEncode(url) + "\"" + " frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>" +
                "</body>" +
                "</html>"
        return html
    }


}
