/*
 * Shows one video content item. It loads the item's detail through DiscoverPresenter2 using the
 * slug from the intent, then fills the header, the description WebView, the tags and the related
 * list, and plays the video in either a YouTube player or an embedded iframe. The presenter
 * answers through the DiscoverView2 callbacks: showVideo starts the requests for view counting,
 * bookmark state and related videos, and the add-view answer leads on to loading the view and like
 * counts. Bookmark toggles on this video and on related items are collected in bookmarkSet and
 * returned to the caller as an activity result. Playback events feed analytics and a
 * watch-progress bucket that is sent when the screen pauses, and setup may wait in onCreate until
 * onSuccessRefreshToken runs.
 */
package id.co.obrolia.page.discover.detail.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import adapter.RelatedVideoAdapter
import adapter.TagsAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as AudioPlayer
import app.common.toast.ToastHelper
import app.callback3.ItemEventListener
import app.discover2.DiscoverPresenter2
import app.discover2.DiscoverView2
import app.preference.AppPreference
import app.preference.Auth0Preference
import id.co.obrolia.R.id as ViewIds
import butterknife.BindView
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse
import id.co.obrolia.data.remote.response.discover.AddViewResponse
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedVideoResponse
import id.co.obrolia.data.remote.response.discover.VideoResponse
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel
import id.co.obrolia.page.discover.comment.activity.DiscoverCommentActivity
import id.co.obrolia.page.discover.detail.model.DiscoverRelatedModel
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity
import id.co.obrolia.page.other.model.FirebaseNotificationModel
import id.co.obrolia.presentation.page.login.LoginActivity
import im.delight.android.webview.AdvancedWebView
import network.DiscoverCache
import network.StoreAvailability
import org.apache.commons.lang3.StringUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker as PlaybackTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as YouTubeListener
import java.util.Locale
import kotlin.math.ceil

class DiscoverVideoV2Activity : BaseActivity(), DiscoverView2, ItemEventListener {

    @BindView(R.id.detailView)
    lateinit var detailView: View

    @BindView(R.id.discoverArticleRecycler)
    lateinit var discoverArticleRecycler: RecyclerView

    @BindView(R.id.discoverAuthorNameText)
    lateinit var discoverAuthorNameText: TextView

    @BindView(R.id.discoverAuthorProfileImage)
    lateinit var discoverAuthorProfileImage: CircleImageView

    @BindView(R.id.discoverDescription)
    lateinit var discoverDescription: AdvancedWebView

    @BindView(R.id.discoverDetailText)
    lateinit var discoverDetailText: TextView

    @BindView(R.id.discoverReadDurationText)
    lateinit var discoverReadDurationText: TextView

    @BindView(R.id.discoverTitleText)
    lateinit var discoverTitleText: TextView

    @BindView(R.id.likeCountText)
    lateinit var likeCountText: TextView

    @BindView(R.id.loadingImage)
    lateinit var loadingImage: ImageView

    @BindView(R.id.relatedVideoContainer)
    lateinit var relatedVideoContainer: ConstraintLayout

    @BindView(R.id.shimmerViewCount)
    lateinit var shimmerViewCount: ShimmerFrameLayout

    @BindView(R.id.tagsList)
    lateinit var tagsList: RecyclerView

    @BindView(R.id.videoWebView)
    lateinit var videoWebView: AdvancedWebView

    @BindView(R.id.viewCountLayout)
    lateinit var viewCountLayout: LinearLayout

    @BindView(R.id.viewCountText)
    lateinit var viewCountText: TextView

    @BindView(R.id.youtubePlayerView)
    lateinit var youtubePlayerView: YouTubePlayerView

    /**
     * Set only in showVideo, so buildAnalyticsBundle and showVideoContent must not run before the
     * first video response arrives.
     */
    private lateinit var videoResponse: VideoResponse

    /**
     * Created once in initLoginChecker; onCreate, onLikeClick and sendWatchPercent use it to check
     * for a valid session.
     */
    private var loginChecker: CredentialManager? = null
    /**
     * Shared by every player listener callback and by reportWatchProgress; it stays null while
     * only the iframe player has been used.
     */
    private var playbackTracker: PlaybackTracker? = null

    private val credentialsManager: SecureCredentialsManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager()
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()
    private val featureFlags: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    /**
     * Slugs un-bookmarked during this visit, returned on back so the caller can drop them; a later
     * re-bookmark removes the slug again.
     */
    private val bookmarkSlugList: ArrayList<String> = ArrayList<String>()

    /**
     * Pending bookmark changes as (state, slug) pairs; an entry that is toggled a second time is
     * removed, so only net changes are returned.
     */
    private var bookmarkSet = ArrayList<BookmarkSetModel>()
    private var optionsMenu: Menu? = null
    private var presenter: DiscoverPresenter2? = null
    private var relatedVideoAdapter: RelatedVideoAdapter? = null
    /**
     * Slug from the intent; it drives loading the detail, the related list, likes and bookmarking
     * of this video.
     */
    private var slug: String? = null
    private var tagsAdapter: TagsAdapter? = null
    private var title: String? = null
    /**
     * Video id from the response, which can differ from slug; it is used for view counting,
     * bookmark state, counts, comments and watch progress.
     */
    private var videoSlug: String? = null
    private var videoUrl: String? = null
    private var youtubePlayer: AudioPlayer? = null

    private var shareLink: String? = null
    /**
     * False when the last bookmark action targeted this page's video and true when it targeted a
     * related item; the bookmark result callbacks branch on it.
     */
    private var bookmarkPending: Boolean = false
    private var bookmarked: Boolean = false
    private var fromDeeplink: Boolean = false
    /**
     * When false, the next onLoading call is swallowed instead of showing the loading indicator,
     * and the flag is turned back on.
     */
    private var loadingEnabled: Boolean = true
    /**
     * Makes the engagement event in onVideoDuration fire once per activity instance, even though
     * the player reports the duration again.
     */
    private var playbackStarted = false
    private var initialLoad: Boolean = true
    private var liked = false
    private var videoDuration = 0f

    /**
     * Last progress bucket (0, 25, 50, 75 or 100) reached; it is reported by reportWatchProgress.
     */
    private var watchedPercent: Int = 0

    override fun getContentViewResource(): Int {
        // The theme comes from the saved preference and is applied before the layout is returned,
        // so the light or dark menu choice in onCreateOptionsMenu matches it.
        setActivityTheme(if (sessionPreference.isAppTheme) R.style.DiscoverContentDark else R.style.DiscoverContentLight)
        return R.layout.activity_discover_video_v2
    }

    /**
     * Runs the setup that onCreate skipped while the session still needed refreshing.
     */
    override fun onSuccessRefreshToken(data: SessionTokenResponse) {
        super.onSuccessRefreshToken(data)
        readIntentExtras()
        initView()
        handleNotificationIntent()
    }

    /**
     * Chains the view-count request into reloading the counts, so the new view is included in the
     * numbers shown.
     */
    override fun showAddViewResult(response: AddViewResponse) {
        requestDiscoverInfo()
    }

    override fun showVideo(response: VideoResponse) {
        videoResponse = response
        // The load indicator was turned off for the detail request, so it is turned back on for
        // the follow-up calls below.
        loadingEnabled = true
        loadingImage.visibility = View.GONE
        videoSlug = response.videoId
        // Must run before the theme-changed flag is cleared below, because requestAddView checks
        // that flag to avoid counting a view after a theme recreate.
        requestAddView()
        requestBookmarkState()
        requestRelatedVideos()
        detailView.visibility = View.VISIBLE
        if (response.detail != null && response.detail.title != null && response.detail.title.isNotEmpty()) {
            title = response.detail.title
            shareLink = response.detail.urlShare
        }
        if (StringUtils.isNotEmpty(response.videoUrl)) {
            videoUrl = response.videoUrl
        }
        bindVideoResponse(response)
        showVideoContent()

        // After a theme switch the add-view call was skipped, so showAddViewResult won't follow;
        // the counts are requested directly instead and the flag is reset.
        if (sessionPreference.isAppThemeChanged) {
            sessionPreference.isAppThemeChanged = false
            requestDiscoverInfo()
        }
    }

    override fun onLoading(loading: Boolean) {
        if (loadingEnabled) {
            super.onLoading(loading)
        } else {
            loadingEnabled = true
        }
    }

    override fun showWatchProgressSaved() {}

    override fun showDiscoverInfo(response: DiscoverInfoResponse) {
        // Picks the singular label only for exactly one view: 1 uses "discover_label_view", while
        // 0 or 5 use "discover_label_views".
        val viewUnit = response.view.toInt()
        shimmerViewCount.visibility = View.INVISIBLE
        viewCountLayout.visibility = View.VISIBLE
        val viewCount = if (viewUnit == 1) {
            String.format(ContentHelper.getTranslation("discover_label_view"), viewUnit)
        } else {
            String.format(ContentHelper.getTranslation("discover_label_views"), viewUnit)
        }

        viewCountText.text = viewCount
        likeCountText.text = response.like.toString()

        // Remembered so that onLikeClick knows whether the next tap likes or un-likes.
        liked = response.isLiked == 1

        if (response.isLiked == 1) {
            findViewById<ImageView>(ViewIds.imageLike).setImageResource(R.drawable.ic_like_filled_white_16dp)
        } else {
            findViewById<ImageView>(ViewIds.imageLike).setImageResource(R.drawable.ic_like_unfilled_white_16dp)
        }
    }

    /**
     * Related-item callback; it bookmarks the given related video and marks the result as
     * belonging to a related item rather than this page.
     */
    override fun notifyItemRemoved(videoSlug: String) {
        bookmarkPending = true
        loadingEnabled = false
        presenter!!.bookmarkVideo(videoSlug)

        // Firebase Event Add relatedVideo Title From Bookmarked
        val bundle = Bundle()
        bundle.putString("content_title", videoSlug)
        addLogEvent("Video", "article_bookmark", bundle)
    }

    override fun onFailure(message: String) {
        if (message.isNotEmpty()) {
            ToastHelper.showToast(this, ToastType.ERROR, message, 0)
        }
    }

    override fun onNetworkFailure(message: String, isRetry: Boolean) {}

    override fun onSuccess(data: Any?) {}

    override fun showRelatedVideos(response: DiscoverRelatedVideoResponse) {
        // Turns the raw list into adapter models and appends them; the container stays hidden
        // until the first answer arrives.
        relatedVideoAdapter!!.addAll(DiscoverRelatedModel().fromRelatedList(response.data, 702))
        relatedVideoContainer.visibility = View.VISIBLE
    }

    /**
     * Needs optionsMenu, so this answer must arrive after onCreateOptionsMenu has run.
     */
    override fun showBookmarked(response: BookmarkedResponse) {
        if (response.isBookmarked) {
            optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_red_24dp)
            bookmarked = true
        } else {
            optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_border_white_24dp)
            bookmarked = false
        }
    }

    /**
     * The argument is ignored; any like change is followed by reloading the counts, which also
     * refreshes the liked state and icon.
     */
    override fun showLikeCount(productEdition: Int?) {
        presenter?.loadDiscoverInfo(videoSlug)
    }

    /**
     * Related-item callback; it asks the presenter to un-bookmark the given related video, with
     * the same pending marker as notifyItemRemoved.
     */
    override fun notifyItemError(videoSlug: String) {
        bookmarkPending = true
        loadingEnabled = false
        presenter!!.loadVideoStatus(videoSlug)

        // Firebase Event Remove relatedVideo Title From Bookmarked
        val bundle = Bundle()
        bundle.putString("content_title", videoSlug)
        addLogEvent("Video", "remove_bookmark", bundle)
    }

    override fun showVideoError(message: String) {
        finish()
        startActivity(Intent(this@DiscoverVideoV2Activity, ErrorNotFoundActivity::class.java))
    }

    /**
     * Handles an un-bookmark result, either for this page's video (menu icon and state) or for a
     * related item (adapter row).
     */
    override fun showVideoStatus(videoSlug: String) {
        var finalVideoSlug: String? = null
        if (!bookmarkPending) {
            optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_border_white_24dp)
            bookmarked = false
            finalVideoSlug = slug
        } else {
            relatedVideoAdapter!!.setBookmarked(false, videoSlug)
            finalVideoSlug = videoSlug
        }

        // If the slug already has a pending entry, the un-bookmark cancels the earlier bookmark,
        // so the entry is dropped and nothing else is recorded; returning right after the removal
        // ends the loop before the iterator moves on.
        for (model in bookmarkSet) {
            if (StringUtils.equals(model.slug, finalVideoSlug)) {
                bookmarkSet.remove(model)
                return
            }
        }

        val bookmarked = BookmarkSetModel(false, finalVideoSlug)
        bookmarkSet.add(bookmarked)
        bookmarkSlugList.add(videoSlug)
    }

    /**
     * Mirror of showVideoStatus for a bookmark result; the same toggle-off rule applies to
     * bookmarkSet, and the slug leaves bookmarkSlugList.
     */
    override fun showBookmarkResult(videoSlug: String) {
        val finalVideoSlug: String?
        if (!bookmarkPending) {
            optionsMenu!!.findItem(R.id.navigation_bookmark).setIcon(R.drawable.ic_bookmark_red_24dp)
            bookmarked = true
            finalVideoSlug = slug
        } else {
            relatedVideoAdapter!!.setBookmarked(true, videoSlug)
            finalVideoSlug = videoSlug
        }

        for (model in bookmarkSet) {
            if (StringUtils.equals(model.slug, finalVideoSlug)) {
                bookmarkSet.remove(model)
                return
            }
        }

        val bundle = BookmarkSetModel(true, finalVideoSlug)
        bookmarkSet.add(bundle)
        bookmarkSlugList.remove(videoSlug)
    }

    override fun notifyItemSelected(slug: String, imageType: Int) {
        // Opened from a deep link, so there is no caller to return to: the screen restarts itself
        // on the chosen slug and keeps the deep-link flag.
        if (fromDeeplink) {
            val intent = Intent(this, DiscoverVideoV2Activity::class.java)
            intent.putExtra("id.co.obrolia.extra_slug", slug)
            intent.putExtra("id.co.obrolia.extra_from_deeplink", true)
            finish()
            startActivity(intent)
        } else {
            val resultIntent = Intent()
            resultIntent.putExtra("articleType", imageType)
            resultIntent.putExtra("slug", slug)

            if (!bookmarkSet.isEmpty()) resultIntent.putExtra("bookmarkSet", bookmarkSet)
            // Result 301 tells the caller to open the chosen item itself; pending bookmark changes
            // are sent along only when there are any.
            setResult(301, resultIntent)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_bookmark -> {
                // Acting requires stored credentials and a loaded detail; otherwise result 202 is
                // returned and the screen closes.
                if (credentialsManager.hasValidCredentials() && detailView.visibility == View.VISIBLE) {
                    loadingEnabled = false
                    if (bookmarked) {
                        presenter!!.loadVideoStatus(slug)

                        // Firebase Event Remove Video Title From Bookmarked
                        val bundle = Bundle()
                        bundle.putString("content_title", title)
                        addLogEvent("Video", "remove_bookmark", bundle)
                    } else {
                        presenter!!.bookmarkVideo(slug)

                        // Firebase Event Add Video Title From Bookmarked
                        val bundle = Bundle()
                        bundle.putString("content_title", title)
                        addLogEvent("Video", "article_bookmark", bundle)
                    }
                    // Marks the coming result as belonging to this page's video, so the result
                    // callbacks update the menu icon rather than a related row.
                    bookmarkPending = false
                } else {
                    setResult(202)
                    finish()
                }
                return true
            }
            R.id.navigation_comment -> {
                // Same gate as the bookmark item: result 202 and close unless the user is signed
                // in and the detail has loaded.
                if (!credentialsManager.hasValidCredentials() || detailView.visibility != View.VISIBLE) {
                    setResult(202)
                    finish()
                } else {
                    if (credentialsManager.hasValidCredentials()) {
                        openComments()
                    } else {
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                }
                return true
            }
            R.id.navigation_dark -> {
                // Saves the theme and flags the change before recreating; the new instance reads
                // the theme in getContentViewResource and skips the add-view count in
                // requestAddView.
                sessionPreference.setAppTheme(true)
                sessionPreference.isAppThemeChanged = true
                recreate()
                return true
            }
            R.id.navigation_light -> {
                sessionPreference.setAppTheme(false)
                sessionPreference.isAppThemeChanged = true
                recreate()
                return true
            }
            R.id.navigation_share -> {
                if (detailView.visibility == View.VISIBLE) {
                    shareVideo()
                    // Firebase Event Share Content
                    val bundle = Bundle()
                    bundle.putString("content_title", slug)
                    addLogEvent("Video", "video_share", bundle)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Four menu variants: signed-in or not, crossed with light or dark theme. The menu is kept
        // for the later bookmark icon updates.
        if (credentialsManager.hasValidCredentials()) {
            if (getActivityTheme() == R.style.DiscoverContentLight) {
                menuInflater.inflate(R.menu.menu_discover_view_post_login_light, menu)
            } else {
                menuInflater.inflate(R.menu.menu_discover_view_post_login, menu)
            }
        } else {
            if (getActivityTheme() == R.style.DiscoverContentLight) {
                menuInflater.inflate(R.menu.menu_discover_view_pre_login_light, menu)
            } else {
                menuInflater.inflate(R.menu.menu_discover_view_pre_login, menu)
            }
        }

        optionsMenu = menu
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageLoader.loadResourceBitmap(this, R.drawable.loading, loadingImage)
        showNavigationBackButton()
        hideTitleActionBar()
        readIntentExtras()
        initLoginChecker()

        // wait for the token refresh before loading when it is required and the user is not logged in
        if (featureFlags.isLoggedIn()) {
            if (!loginChecker!!.hasValidSession()) {
                return
            }
        }

        // Reached at once when no login is expected or the session is valid; otherwise
        // onSuccessRefreshToken runs these steps later.
        initView()
        handleNotificationIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 101 is the login started from onLikeClick; after it succeeds the counts are reloaded
            // so the liked state reflects the signed-in user.
            101 -> if (resultCode == Activity.RESULT_OK) {
                requestDiscoverInfo()
            }
            100 -> if (resultCode == Activity.RESULT_OK) {
                requestDiscoverInfo()
            }
        }
    }

    override fun onBackPressed() {
        // Passes the back press to the description WebView first.
        discoverDescription.onBackPressed()
        // Result 300 with the pending changes is set only when something changed; otherwise the
        // default result is left as it is.
        if (!bookmarkSet.isEmpty()) {
            val resultIntent = Intent()
            resultIntent.putExtra("bookmarkSet", bookmarkSet)
            resultIntent.putExtra("id.co.obrolia.extra_bookmark_slug_list", bookmarkSlugList)
            setResult(300, resultIntent)
        }
        super.onBackPressed()
    }

    override fun onPause() {
        // Sent before super.onPause so the player state read by the tracker is still current.
        reportWatchProgress()
        super.onPause()
    }

    override fun onDestroy() {
        // Presenter requests still running are dropped so their callbacks do not reach a destroyed
        // screen.
        presenter?.clearDisposables()
        super.onDestroy()
    }

    private fun onLikeClick(view: View) {
        // Signed-in users toggle the like based on the last loaded state; others go to login with
        // request code 101, handled in onActivityResult.
        if (loginChecker?.hasValidSession()!!) {
            if (!liked) {
                presenter?.loadLikeVideos(slug)
            } else {
                presenter?.loadLikeStatus(slug)
            }
        } else {
            startActivityForResult(Intent(this, LoginActivity::class.java), 101)
        }
    }

    private fun openComments() {
        val intent = Intent(this, DiscoverCommentActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_title", title)
        intent.putExtra("id.co.obrolia.extra_video_slug", videoSlug)
        startActivity(intent)
    }

    private fun initLoginChecker() {
        // Lazy, so onCreate and later callers share one instance.
        if (loginChecker == null) {
            loginChecker = CredentialManager(this)
        }
    }

    private fun initPresenter() {
        // Lazy creation; every request helper calls it because onCreate may return early before
        // initView.
        if (presenter == null) {
            presenter = DiscoverPresenter2(this)
        }
    }

    private fun initYoutubePlayer() {
        // Ties the player view to the activity lifecycle.
        lifecycle.addObserver(youtubePlayerView)
        playbackTracker = PlaybackTracker()

        youtubePlayerView.addYouTubePlayerListener(object : YouTubeListener() {
            override fun onStateChange(youTubePlayer: AudioPlayer, state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.PLAYING ->                         // Firebase Event Video On Play
                        addLogEvent("Video", "video_play", buildAnalyticsBundle())

                    PlayerConstants.PlayerState.PAUSED -> {
                        // Attaches the tracker again before reading it, so the numbers below come
                        // from the same tracker every time.
                        youTubePlayer.addListener(playbackTracker!!)

                        // Fraction watched, e.g. 30 s of 120 s gives 0.25 and falls in the 25
                        // bucket. Below 0.25 no bucket is set and no percentage is added; with no
                        // duration yet the quotient is NaN or infinite and matches no range.
                        val watched: Float = playbackTracker!!.currentSecond / playbackTracker!!.videoDuration

                        // Firebase Event Video Paused
                        val analyticsBundle = buildAnalyticsBundle()
                        if (watched >= 0.25 && watched < 0.50) {
                            watchedPercent = 25
                            analyticsBundle.putString("video_percentage", "25%")
                        } else if (watched >= 0.5 && watched < 0.75) {
                            watchedPercent = 50
                            analyticsBundle.putString("video_percentage", "50%")
                        } else if (watched >= 0.75 && watched < 1) {
                            watchedPercent = 75
                            analyticsBundle.putString("video_percentage", "75%")
                        }
                        addLogEvent("Video", "video_paused", analyticsBundle)
                    }
                    PlayerConstants.PlayerState.ENDED -> {
                        // Firebase Event Video Ended
                        val analyticsBundle = buildAnalyticsBundle()
                        // The end of the video forces 100, and reportWatchProgress then stops
                        // lowering the bucket; the event name is the same as for a pause.
                        watchedPercent = 100
                        analyticsBundle.putString("video_percentage", "100%")
                        addLogEvent("Video", "video_paused", analyticsBundle)
                    }
                    else -> {}
                }
            }

            override fun onVideoDuration(youTubePlayer: AudioPlayer, duration: Float) {
                // for preventing view events triggered again when video played
                if (duration > 0 && playbackStarted.not()) {
                    videoDuration = duration
                    youTubePlayer.addListener(playbackTracker!!)

                    // Firebase Event Video Engagement
                    val bundle = buildAnalyticsBundle()
                    // Length is rounded up, e.g. a duration of 93.4 s is logged as "94.0".
                    bundle.putString("video_length", ceil(videoDuration).toString())
                    addLogEvent("Video", "video_engagement", bundle)
                    playbackStarted = true
                }
            }

            override fun onReady(youTubePlayer: AudioPlayer) {
                youtubePlayer = youTubePlayer
                youtubePlayer!!.addListener(playbackTracker!!)
                // Loads the video id taken from the response from the start; videoUrl must be set
                // by showVideo before the player becomes ready.
                youtubePlayer!!.loadVideo(videoUrl!!, 0f)
            }
        })
    }

    override fun onRefresh() {
        runOnUiThread {
            // Drops the cached detail so the reload goes to the network, and rebuilds the adapters
            // so the tags and related lists are not appended twice.
            DiscoverCache.clearByName(this, "video-detail")
            hideSwipeRefreshLayout()
            initAdapter()
            requestVideoDetail()
            youtubePlayer?.pause()

            // After 1400 ms the current player is rewound and started again; the delay lets the
            // reload begin first.
            Handler().postDelayed({
                youtubePlayer?.seekTo(0F)
                youtubePlayer?.play()
            }, 1400)
        }
    }

    private fun requestAddView() {
        initPresenter()
        // Skipped when the screen was only recreated for a theme change, so a theme switch does
        // not count as another view.
        if (!sessionPreference.isAppThemeChanged) {
            presenter!!.addView(videoSlug)
        }
    }

    private fun requestBookmarkState() {
        // Bookmark state is only asked for signed-in users; otherwise the menu keeps the icon it
        // was inflated with.
        if (credentialsManager.hasValidCredentials()) {
            initPresenter()
            presenter!!.loadBookmarkState(videoSlug)
        }
    }

    private fun requestRelatedVideos() {
        initPresenter()
        presenter!!.loadRelatedVideos(slug)
    }

    private fun requestVideoDetail() {
        // Hides the loading indicator for this request; the loading image shown until showVideo
        // covers it.
        loadingEnabled = false
        initPresenter()
        presenter!!.loadVideo(slug)
    }

    private fun requestDiscoverInfo() {
        initPresenter()
        presenter!!.loadDiscoverInfo(videoSlug)
    }

    private fun sendWatchPercent(watchPercent: String) {
        // Progress is only recorded with a valid session, and it is sent as a string such as "50".
        if (loginChecker!!.hasValidSession()) {
            initPresenter()
            presenter!!.recordWatchProgress(videoSlug, watchPercent)
        }
    }

    private fun showVideoContent() {
        // A "maxstream" source plays in the iframe WebView; any other source uses the YouTube
        // player, which is set up only while no player has reported ready.
        if (videoResponse.source == "maxstream") {
            videoWebView.visibility = View.VISIBLE
            youtubePlayerView.visibility = View.GONE
            loadVideoWebView(videoUrl!!)
        } else {
            videoWebView.visibility = View.GONE
            youtubePlayerView.visibility = View.VISIBLE

            if (youtubePlayer == null) {
                initYoutubePlayer()
            }
        }
    }

    private fun loadVideoWebView(url: String) {
        videoWebView.visibility = View.VISIBLE
        videoWebView.webChromeClient = WebChromeClient()
        // Transparent background, so the page colour shows behind the embedded player.
        videoWebView.setBackgroundColor(0x00000000)
        videoWebView.setLayerType(View.LAYER_TYPE_NONE, null)
        // The asset base URL lets relative references in the page, such as the font file, load
        // from the app's assets.
        videoWebView.loadDataWithBaseURL("file:///android_asset/", buildVideoEmbedHtml(url), "text/html", "utf-8", null)
        videoWebView.clearCache(true)
    }

    private fun bindVideoResponse(response: VideoResponse) {
        // Only a non-null picture is loaded, so the view keeps its layout image otherwise.
        if (response.author.profilePicture != null) ImageLoader.loadUrl(this, response.author.profilePicture, discoverAuthorProfileImage)

        when {
            response.detail != null -> {
                discoverTitleText.text = response.detail!!.title
                discoverDescription.webChromeClient = WebChromeClient()
                discoverDescription.setBackgroundColor(0x00000000)
                discoverDescription.setLayerType(View.LAYER_TYPE_NONE, null)
                discoverDescription.loadDataWithBaseURL("file:///android_asset/", buildDescriptionHtml(response.detail!!.desc), "text/html", "utf-8", null)
                discoverDescription.clearCache(true)
            }
        }

        // Builds "<category> | <date>"; with no published date the label ends in " | ".
        var detailLabel = response.category.translation.name + " | "

        if (StringUtils.isNotEmpty(response.publishedDate)) detailLabel += DateFormatter.formatDayMonth(response.publishedDate)
        discoverDetailText.text = detailLabel

        var createdBy = ContentHelper.getTranslation("discover_label_by") + " "

        // An empty author name is replaced by a translated fallback label.
        createdBy += if (response.author.userName.isEmpty()) {
            ContentHelper.getTranslation("discover_label_created_by_dunia_games");
        } else {
            response.author.userName
        }

        discoverAuthorNameText.text = createdBy

        when {
            response.tags != null -> tagsAdapter!!.addAll(response.tags)
        }

        var eventDate = findViewById<Group>(ViewIds.groupArticleDate)

        // Only when both event dates exist does the event-date group replace the detail line, e.g.
        // "<CATEGORY> <start> - <end>", upper-cased in the default locale.
        if (StringUtils.isNotEmpty(response.eventStartDate) && StringUtils.isNotEmpty(response.eventEndDate)) {
            eventDate.visibility = View.VISIBLE
            discoverDetailText.visibility = View.GONE
            val startDate = DateFormatter.formatDayMonth(response.eventStartDate)
            val endDate = DateFormatter.formatDayMonth(response.eventEndDate)
            val eventDateLabel = response.category.translation.name + " " + startDate + " - " + endDate
            val eventDateText: TextView = findViewById(ViewIds.articleEventDateText)
            eventDateText.text = eventDateLabel.uppercase(Locale.getDefault())
        }
    }

    private fun initAdapter() {
        // Builds new adapters on every call, which throws away earlier rows; onRefresh relies on
        // this.
        tagsAdapter = TagsAdapter(this)
        tagsList.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false)
        tagsList.adapter = tagsAdapter
        relatedVideoAdapter = RelatedVideoAdapter(this)
        relatedVideoAdapter!!.setListener(this)
        discoverArticleRecycler.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
        discoverArticleRecycler.adapter = relatedVideoAdapter
    }

    private fun initView() {
        initHuaweiAnalytic()
        // During discover maintenance the detail is not requested and the dialog's button closes
        // the screen; the like listener is still attached.
        if (sessionPreference.isMaintenanceDiscover) {
            DialogBuilder.create(this, R.style.AlertDialog).setMessage(sessionPreference.maintenanceMessage).setPositiveButtonResource(R.string.close_dialog) { _, _ -> finish() }.show()
        } else {
            initSwipeRefreshLayout()
            initAdapter()
            requestVideoDetail()
        }

        findViewById<ImageView>(ViewIds.imageLike).setOnClickListener { view -> onLikeClick(view) }
    }

    private fun readIntentExtras() {
        if (intent != null) {
            if (intent.extras != null) {
                slug = intent?.extras?.getString("id.co.obrolia.extra_slug")
            }
            // A notification slug, when present, overrides the regular slug extra.
            if (intent.hasExtra("id.co.obrolia.extra_slug_notif")) {
                slug = intent.getStringExtra("id.co.obrolia.extra_slug_notif")
            }
            fromDeeplink = intent.getBooleanExtra("id.co.obrolia.extra_from_deeplink", false)
        }
    }

    private fun buildDescriptionHtml(param: String): String {
        // Dark text at 0.86 alpha on the light theme; white text at 0.86 alpha on the dark theme
        // or when no theme is set (-1).
        val paramColor = if (getActivityTheme() != -1) {
            if (getActivityTheme() == R.style.DiscoverContentLight) {
                "rgba(0, 0, 0, 0.86)"
            } else "rgba(255, 255, 255, 0.86)"
        } else {
            "rgba(255, 255, 255, 0.86)"
        }

        // Style properties in the server HTML are renamed so they stop applying and the body color
        // below wins. For example, "color:red" becomes "color-x:red" and "background-color" ends
        // up as "background-color-x-x". Only names inside a tag or a style block are renamed, so the
        // visible text stays as it is.
        val inMarkup = "(?=[^<>]*>|[^<]*</style)"
        val paramRemover = Regex("background-color$inMarkup").replace(param, "background-color-x")
        val colorRemover = Regex("color$inMarkup").replace(paramRemover, "color-x")
        // The body colour and font are marked !important so they win over any styles left in the
        // server HTML, and the font is loaded relative to the asset base URL.
        return "<html><head><style type=\"text/css\">@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}body { font-family: \"regular\" !important; color: $paramColor !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }img { width: 100%; height: auto; } table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } iframe { width: 100% !important; height: 250px !important; }</style></head><body>$colorRemover</body></html>"
    }

    private fun buildVideoEmbedHtml(url: String): String {
        // Wraps the URL in a full-size iframe that allows autoplay and fullscreen, so the WebView
        // shows only the player.
        return "<html><head><style type=\"text/css\">body { width: 100%; margin: 0 }" +
                "iframe { width: 100% !important; height: 100% !important }" +
                "</style></head><body><iframe src=\"" + url +
                "\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe></body></html>"
    }

    private fun buildAnalyticsBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("video_title", videoResponse.detail.title)
        bundle.putString("video_author", videoResponse.author.userName)
        bundle.putString("video_category", videoResponse.category.slug)
        bundle.putString("video_type", "Video")
        // Empty source is reported as "ObroLia".
        bundle.putString("video_source", if (StringUtils.isNotEmpty(videoResponse.source)) videoResponse.source else "ObroLia")

        val tags: MutableList<String> = ArrayList()
        // Tag slugs are joined by commas, e.g. tags "rpg" and "moba" become "rpg,moba".
        for (tag in videoResponse.tags) {
            tag.slug.let {
                tags.add(it)
            }
        }

        bundle.putString("video_tag", TextUtils.join(",", tags.toTypedArray()))
        bundle.putString("video_publishedDate", DateFormatter.reformatIsoDateToDisplay(videoResponse.publishedDate))
        return bundle
    }

    private fun reportWatchProgress() {
        val tracker = playbackTracker
        if (tracker != null) {
            // Same bucketing as the pause handler, e.g. 80 s of 100 s gives 0.8 and the 75 bucket;
            // below 0.25 the earlier bucket, starting at 0, is kept.
            val watched: Float = tracker.currentSecond / tracker.videoDuration

            if (watchedPercent != 100) { // for prevention percentage less than 100
                when {
                    watched >= 0.25 && watched < 0.50 -> {
                        watchedPercent = 25
                    }
                    watched >= 0.5 && watched < 0.75 -> {
                        watchedPercent = 50
                    }
                    watched >= 0.75 && watched < 1 -> {
                        watchedPercent = 75
                    }
                }
            }

            // Sent on every pause while a tracker exists, even when the bucket is still 0.
            sendWatchPercent(watchedPercent.toString())
        }
    }

    private fun shareVideo() {
        // Sharing needs a share link from the response, but the text is built as title, a blank
        // line, then the configured base link with the slug appended.
        if (StringUtils.isNotEmpty(shareLink)) {
            val candidateArticle = title + "\n\n" + BaseConfig.linkShareDiscoverVideo() + slug
            val mIntent = Intent(Intent.ACTION_SEND)
            mIntent.type = "text/plain"
            mIntent.putExtra(Intent.EXTRA_TEXT, candidateArticle)
            startActivity(Intent.createChooser(mIntent, getString(R.string.navigation_share)))
        }
    }

    private fun handleNotificationIntent() {
        // Logs an open event only when the screen was started from a notification.
        val notificationModel = intent?.getSerializableExtra("id.co.obrolia.extra_notification") as FirebaseNotificationModel?

        if (notificationModel != null) {
            val bundle = Bundle()
            bundle.putString("notification_title", TextSpanHelper.truncateText(notificationModel.title))
            bundle.putString("notification_id", notificationModel.notificationId)
            bundle.putString("notification_label", TextSpanHelper.truncateText(notificationModel.body))

            // The delivery channel is named by which push service is available; with neither
            // available the key is left out.
            if (StoreAvailability.isGmsAvailable) {
                bundle.putString("notification_channel", "FCM-API")
            } else if (StoreAvailability.isHuaweiAvailable) {
                bundle.putString("notification_channel", "HMS-API")
            }

            if (notificationModel.receivedTime != null) {
                // Received time is logged in epoch milliseconds.
                bundle.putString("notification_received_time", notificationModel.receivedTime.time.toString())
            }
            if (StringUtils.isNotEmpty(notificationModel.type)) {
                bundle.putString("notification_type", notificationModel.type)
            }
            if (StringUtils.isNotEmpty(notificationModel.id)) {
                bundle.putString("notification_topic", notificationModel.id)
            }

            addLogEvent(null, "notificationBar_open", bundle)
        }

        // Cleared on every open, whether or not a notification extra was present.
        sessionPreference.setHasNotif(false)
    }

    companion object
}
