/*
 * Shows one chat attachment full screen, as an image or a video, taken from a File or a URL in the
 * launch intent. launch packs the extras, and onCreate calls onPrepare. onPrepare makes the status
 * bar transparent and pushes the action bar down, then setupView reads the extras. setupView picks
 * the ViewFlipper page and either loads the image or gives a progressive source to the lazily
 * built player, then setupAction wires the close button. The activity listens to its own player,
 * retries once on error, and releases the player in onDestroy.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.appbar.AppBarLayout
import com.peldavik.chat.R
import com.peldavik.chat.app.ui.activities.BaseActivity
import app.ui2.loadImageSized
import java.io.File

class MediaChatPreviewActivity : BaseActivity(R.layout.activity_media_chat_preview),
    Player.Listener {

    companion object {
        private const val EXTRA_FILE_DATA = "extra_file_data"
        private const val EXTRA_URL_DATA = "extra_url_data"
        private const val EXTRA_IS_IAMGE = "extra_is_image"


        /**
         * The file goes in as a Serializable extra; when both file and url are given, setupView
         * uses the file and ignores the url.
         */
        fun launch(
            context: Context,
            file: File?,
            url: String? = null,
            isImage: Boolean = true
        ) {
            val intent = Intent(context, MediaChatPreviewActivity::class.java)
            if (file != null) intent.putExtra(EXTRA_FILE_DATA, file)
            if (url != null) intent.putExtra(EXTRA_URL_DATA, url)
            intent.putExtra(EXTRA_IS_IAMGE, isImage)
            context.startActivity(intent)
        }
    }


    /**
     * Built on first access, which happens in setupView for videos and in onDestroy, where release
     * reads it.
     */
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    /**
     * Makes the retry in onPlayerError run at most once for each activity instance.
     */
    private var retriedAfterError = false

    private fun createMediaSource(
        uri: Uri
    ): MediaSource {
        // The progressive source reads a single whole file, local or remote, through the default
        // data source factory. The user agent is built from the "Chat" name.
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, "Chat")
            )
        ).createMediaSource(MediaItem.fromUri(uri))
    }

    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        // Looks the platform dimension up by name; an id of 0 means it was not found, so the
        // height stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    // Lays content out under a transparent status bar and pushes the action bar down below it.
    @SuppressLint("InlinedApi")
    private fun initStatusBar() {
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

            findViewById<LinearLayoutCompat>(R.id.ll_action_bar_default).apply {
                val params: LinearLayout.LayoutParams = layoutParams as AppBarLayout.LayoutParams
                // The top margin is twice the status bar height, so a 24 px bar gives a 48 px
                // margin. The cast expects the bar's parent to be an AppBarLayout.
                params.setMargins(0, getStatusBarHeight() * 2, 0, 0)
                layoutParams = params
            }
        }
    }

    private fun setupView() {
        // Extras may be absent, so a missing file key yields null rather than throwing.
        val file = intent?.extras?.get(EXTRA_FILE_DATA) as File?
        val fileUri = intent.getStringExtra(EXTRA_URL_DATA)
        // A missing flag reads as false, which means video, but launch always writes it.
        intent?.getBooleanExtra(EXTRA_IS_IAMGE, false)?.let { isImage ->

            findViewById<ViewFlipper>(R.id.vf_media_chat_preview).displayedChild = if (isImage) 0 else 1
            if (isImage) {
                val dataSource = file ?: fileUri

                findViewById<AppCompatImageView>(R.id.iv_preview_image).loadImageSized(dataSource)
            } else {
                // A file path takes precedence over the URL string.
                val uri = file?.let {
                    Uri.fromFile(it)
                } ?: Uri.parse(fileUri)

                player.run {
                    addListener(this@MediaChatPreviewActivity)
                    setMediaSource(createMediaSource(uri))
                    findViewById<PlayerView>(R.id.exo_video_preview).player = player
                    // Stopping, pausing and seeking to the start before prepare leaves the video
                    // buffered at 0 and paused until the user starts it.
                    stop()
                    playWhenReady = false
                    seekTo(0, 0L)
                    prepare()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super; the player must not be used after this point.
        player.release()
    }

    /**
     * On the first playback error the same source is prepared again and set to play; a further
     * error is left in place so the player shows it.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        if (retriedAfterError) return
        retriedAfterError = true
        player.run {
            prepare()
            playWhenReady = true
        }
    }

    override fun onPrepare() {
        initStatusBar()
        setupView()
        setupAction()
    }

    private fun setupAction() {
        findViewById<AppCompatImageButton>(R.id.iv_close).setOnClickListener {
            // Closes the screen through the base back handling.
            super.onBackPressed()
        }
    }
}
