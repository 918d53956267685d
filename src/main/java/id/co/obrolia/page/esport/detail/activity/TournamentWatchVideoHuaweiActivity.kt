/*
 * Plays a tournament video passed in the intent and shows its title, author and HTML description
 * below the player. This happens only when the esport feature flag from the stored version config
 * is on; otherwise the activity finishes with RESULT_CANCELED. onCreate runs bindVideo before
 * setupPlayer because the player's ready callback reads the video that bindVideo stores. The
 * description web view and the player receive resume, pause, back and destroy events, and the
 * toggle button fades the content container in and out.
 */
package id.co.obrolia.page.esport.detail.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.OnClick
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse
import id.co.obrolia.helper.view.ImageLoader
import im.delight.android.webview.AdvancedWebView

class TournamentWatchVideoHuaweiActivity: BaseActivity() {

    private val session = AppApplication.getAppComponent().getAppPreference()

    companion object {
        private const val INTENT_VIDEO = "id.co.obrolia.extra_video"
    }

    @JvmField
    @BindView(R.id.youtube_player_view)
    var youTubePlayerView: YouTubePlayerView? = null
    @JvmField
    @BindView(R.id.contentContainer)
    var contentContainer: ConstraintLayout? = null
    @JvmField
    @BindView(R.id.toggleButton)
    var toggleButton: ImageButton? = null
    @JvmField
    @BindView(R.id.videoTitleText)
    var videoTitleText: TextView? = null
    @JvmField
    @BindView(R.id.descriptionWeb)
    var descriptionWeb: AdvancedWebView? = null
    @JvmField
    @BindView(R.id.authorProfileImage)
    var authorProfileImage: CircleImageView? = null
    @JvmField
    @BindView(R.id.authorNameText)
    var authorNameText: TextView? = null

    private var video: TournamentDetailWatchResponse.TournamentDetailWatch? = null
    /**
     * True means the content container is shown at full opacity. doExpandCollapse flips it after
     * starting each animation.
     */
    private var expanded = true

    override fun onResume() {
        super.onResume()
        descriptionWeb!!.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (session.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton()
            hideTitleActionBar()
            bindVideo()
            setupPlayer()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onDestroy() {
        descriptionWeb!!.onDestroy()
        youTubePlayerView?.release()
        super.onDestroy()
    }

    override fun onPause() {
        descriptionWeb!!.onPause()
        super.onPause()
    }

    override fun onBackPressed() {
        // AdvancedWebView returns false when it handled the press itself, such as by going back in
        // its history, and then the activity stays. Only a true result lets super close it.
        if (!descriptionWeb!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun getContentViewResource() = R.layout.activity_tournament_watch_video_huawei

    private fun bindVideo() {
        // The cast throws if the extra is missing or of another type, so callers must put a
        // TournamentDetailWatch under INTENT_VIDEO.
        video = intent.getSerializableExtra(INTENT_VIDEO) as TournamentDetailWatchResponse.TournamentDetailWatch
        videoTitleText!!.text = video!!.name
        authorNameText!!.text = video!!.createdBy.userName
        ImageLoader.loadUrl(this, video!!.createdBy.profilePicture, authorProfileImage)

        with (descriptionWeb!!)
        {
            this.webChromeClient = WebChromeClient()
            this.setBackgroundColor(Color.TRANSPARENT)
            this.setLayerType(View.LAYER_TYPE_NONE, null)
            this.loadDataWithBaseURL(null, buildDescriptionHtml(video!!.description), "text/html", "utf-8", null)
            this.clearCache(true)
        }
    }

    private fun buildDescriptionHtml(description: String): String {
        // Every occurrence of background-color and color in the description is renamed, in markup
        // and text alike. Inline colour properties then stop applying, and the body colour rule
        // shows instead.
        return "<html><head><style type=\"text/css\">" +
                "@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}" +
                "body { font-family: \"regular\" !important; color: #b4b4c0 !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }" +
                "img { width: 100%; height: auto; } " +
                "table { border: 1px solid #b4b4c0 !important; } " +
                "th, td { border: 1px solid #b4b4c0 !important; } " +
                "iframe { width: 100% !important; height: 250px !important; }" +
                "</style></head><body>" +
                description.replace("background-color".toRegex(), "background-color-x").replace("color".toRegex(), "color-x") +
                "</body></html>"
    }

    private fun setupPlayer() {
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle. release is still called explicitly in onDestroy.
        lifecycle.addObserver(youTubePlayerView!!)

        youTubePlayerView!!.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Playback starts at 0 seconds with the video's url field once the player reports
                // ready. video is set by then because bindVideo runs first in onCreate.
                youTubePlayer.loadVideo(video!!.url, 0f)
            }
        })
    }

    @OnClick(R.id.toggleButton)
    fun doExpandCollapse() {
        // On the first tap, expanded is true, so the container fades to alpha 0, the button turns
        // to 180 degrees and expanded becomes false. The next tap reverses both.
        if (expanded) {
            contentContainer!!.animate().alpha(0f)
            toggleButton!!.animate().rotation(180f)
        } else {
            contentContainer!!.animate().alpha(1f)
            toggleButton!!.animate().rotation(0f)
        }
        expanded = !expanded
    }
}
