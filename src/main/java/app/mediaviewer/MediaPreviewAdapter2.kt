/*
 * Displays a fixed list of media previews in a RecyclerView, picking one of four holders by
 * mapping each item's media type to a view-type number. Images and GIFs load through image helpers
 * that toggle a loading view, a retry button and the image itself. Videos get a freshly built
 * ExoPlayer on every bind, which is attached to a PlayerView and prepared paused at the start. The
 * adapter's own player field always points at the last bound video's player, and releasePlayer
 * acts on that one. Detaching a video holder from the window releases that holder's player. The
 * listener is told the position on every bind, about taps on images or GIFs, and about the video
 * controller's visibility.
 */
package app.mediaviewer

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.callback2.OnItemClickListener
import app.callback2.OnPositionChangeListener
import id.co.obrolia.R.layout as LayoutIds
import app.core.ViewIds
import app.format.giphyGifUrl
import app.ui2.hide
import app.ui2.loadImage
import app.ui2.loadImageSized
import app.ui2.show
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.peldavik.commons.domain.entities.media.Media
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.domain.entities.media.MediaType
import com.peldavik.commons.ui.view.button.QButtonView
import com.peldavik.commons.ui.view.loading.QLoadingView
import timber.log.Timber
import com.google.android.exoplayer2.util.Util

/**
 * The items list is read by position in getItemViewType and onBindViewHolder, so its indexes must
 * match the positions RecyclerView passes in.
 */
class MediaPreviewAdapter2(
    private val items: List<MediaPreview>,
    private val listener: MediaListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One player reference is shared by the whole adapter. Each video bind replaces it, so
     * releasePlayer acts on the most recently bound player. Each video holder also keeps and
     * releases its own player.
     */
    private var player: SimpleExoPlayer? = null

    companion object

    /**
     * The video holder fills isPlaying with whether the PlayerView controller is visible. It reads
     * this once during bind and again on each tap of the player view.
     */
    interface MediaListener : OnPositionChangeListener, OnItemClickListener<MediaPreview> {
        fun onPlayingStateChanged(isPlaying: Boolean)
    }

    /**
     * Used for any media type other than image, video or GIF. bindLoading does nothing, so the
     * inflated loading layout is all that is shown.
     */
    inner class LoadingViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        fun bindLoading() {

        }
    }

    inner class ImageViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        /**
         * Each bind reports adapterPosition to the listener, so the listener hears about every
         * position as holders are bound.
         */
        fun bind(media: MediaPreview) {
            loadImage(media.getMedia())
            rootView.findViewById<QButtonView>(
                ViewIds.btn_retry_image
            )?.setOnClickListener {
                loadImage(media.getMedia())
            }
            rootView.findViewById<AppCompatImageView>(
                ViewIds.iv_media_image
            ).setOnClickListener {
                listener.onItemClick(media, adapterPosition)
            }
            listener.onChangePosition(adapterPosition)
        }

        /**
         * If the url is null or blank, for example "" or "  ", the file is used instead. onStart
         * leaves the image view as it is. Whatever the view showed before stays visible until
         * onSuccess shows it or onFailure hides it.
         */
        private fun loadImage(media: Media) {
            // Prefer the remote url when present, otherwise fall back to the local file
            val imageSource = media.getUrl()?.takeIf { it.isNotBlank() } ?: media.getFile()
            rootView.findViewById<AppCompatImageView>(
                ViewIds.iv_media_image
            ).loadImageSized(
                model = imageSource,
                onStart = {
                    rootView.findViewById<QLoadingView>(
                        ViewIds.q_loading_image
                    ).show()
                    rootView.findViewById<QButtonView>(
                        ViewIds.btn_retry_image
                    ).hide()
                },
                onSuccess = {
                    rootView.findViewById<QLoadingView>(
                        ViewIds.q_loading_image
                    ).hide()
                    rootView.findViewById<QButtonView>(
                        ViewIds.btn_retry_image
                    ).hide()
                    rootView.findViewById<AppCompatImageView>(
                        ViewIds.iv_media_image
                    ).show()
                },
                onFailure = {
                    rootView.findViewById<QLoadingView>(
                        ViewIds.q_loading_image
                    ).hide()
                    rootView.findViewById<QButtonView>(
                        ViewIds.btn_retry_image
                    ).show()
                    rootView.findViewById<AppCompatImageView>(
                        ViewIds.iv_media_image
                    ).hide()
                }
            )
        }
    }

    /**
     * Registers itself as a listener on each player it builds, so it receives that player's
     * errors.
     */
    inner class VideoViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView),
        Player.EventListener {

        /**
         * Shadows the adapter's field of the same name, so inside this holder a plain `player`
         * means this one.
         */
        private var player: SimpleExoPlayer? = null

        /**
         * A new data source factory is built on every call. A progressive source plays a single
         * media file rather than an adaptive stream.
         */
        private fun createMediaSource(uri: Uri): MediaSource {
            val dataSourceFactory = DefaultDataSourceFactory(
                rootView.context,
                Util.getUserAgent(
                    rootView.context,
                    "Post"
                )
            )
            val source = ProgressiveMediaSource.Factory(dataSourceFactory)
            return source.createMediaSource(MediaItem.fromUri(uri))
        }


        fun bind(media: MediaPreview) {
            // A new player is built on every bind and also stored in the shared field. The
            // holder's earlier instance is released first.
            player?.release()
            player = SimpleExoPlayer.Builder(rootView.context).build()
            player?.addListener(this)
            this@MediaPreviewAdapter2.player = player
            val exoVideoPlayerId = ViewIds.exo_video_player
            // A local file takes precedence over the remote url
            val uri = if (media.getMedia().getFile() == null) {
                Uri.parse(media.getMedia().getUrl())
            } else {
                Uri.fromFile(media.getMedia().getFile())
            }
            // Reported before the player is attached, so it reflects the PlayerView's state from
            // any earlier bind of this view.
            listener.onPlayingStateChanged(
                isPlaying = rootView
                    .findViewById<PlayerView>(exoVideoPlayerId)
                    .isControllerVisible()
            )
            player?.setMediaSource(createMediaSource(uri))
            rootView.findViewById<PlayerView>(exoVideoPlayerId)
                .setPlayer(player)
            rootView.findViewById<PlayerView>(exoVideoPlayerId)
                .setShowNextButton(false)
            rootView.findViewById<PlayerView>(exoVideoPlayerId)
                .setShowPreviousButton(false)
            rootView.findViewById<PlayerView>(exoVideoPlayerId)
                .setOnClickListener {
                    listener.onPlayingStateChanged(
                        isPlaying = rootView
                            .findViewById<PlayerView>(exoVideoPlayerId)
                            .isControllerVisible()
                    )
                }
            // play() sets playWhenReady to true, and the next call sets it back to false. The
            // player is then moved to window 0, position 0 and prepared, so the video loads but
            // stays paused at its start until the user plays it.
            player?.play()
            player?.setPlayWhenReady(false)
            player?.seekTo(0, 0)
            player?.prepare()
            listener.onChangePosition(adapterPosition)
        }

        /**
         * Pauses through onDetach, then releases. Nulling the field turns a later release in bind,
         * or a retry in onPlayerError, into a no-op. A later bind builds a new player, so the
         * holder can still be reused.
         */
        fun onDestroy() {
            onDetach()
            player?.release()
            player = null
        }

        /**
         * On a playback error, preparation is retried on the player held by this holder.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            player?.prepare()
            // Unlike bind, which leaves the video paused, recovering from an error starts playback
            // as soon as the player is ready again.
            player?.setPlayWhenReady(true)
        }

        /**
         * Pauses without releasing, so the player keeps its loaded media and position.
         */
        fun onDetach() {
            player?.pause()
        }
    }

    /**
     * Inflated from the same layout as images, which is why it looks up the same view ids as
     * ImageViewHolder.
     */
    inner class GifViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        fun bind(media: MediaPreview) {
            loadGif(media.getMedia())
            rootView.findViewById<QButtonView>(
                ViewIds.btn_retry_image
            )?.setOnClickListener {
                loadGif(media.getMedia())
            }
            rootView.findViewById<AppCompatImageView>(
                ViewIds.iv_media_image
            ).setOnClickListener {
                listener.onItemClick(media, adapterPosition)
            }
            listener.onChangePosition(adapterPosition)
        }

        /**
         * A usable url is passed through giphyGifUrl before loading. A null or blank url falls
         * back to the file, just as for images. This uses loadImage with an explicit context
         * instead of loadImageSized.
         */
        private fun loadGif(media: Media) {
            val imageSource = media.getUrl()?.takeIf {
                it.isNotBlank()
            }?.giphyGifUrl() ?: media.getFile()
            rootView.findViewById<AppCompatImageView>(
                ViewIds.iv_media_image
            ).loadImage(
                context = rootView.context,
                model = imageSource,
                onStart = {
                    rootView.findViewById<QLoadingView>(
                        ViewIds.q_loading_image
                    ).show()
                    rootView.findViewById<QButtonView>(
                        ViewIds.btn_retry_image
                    ).hide()
                },
                onSuccess = {
                    rootView.findViewById<QLoadingView>(
                        ViewIds.q_loading_image
                    ).hide()
                    rootView.findViewById<QButtonView>(
                        ViewIds.btn_retry_image
                    ).hide()
                    rootView.findViewById<AppCompatImageView>(
                        ViewIds.iv_media_image
                    ).show()
                },
                onFailure = {
                    rootView.findViewById<QLoadingView>(
                        ViewIds.q_loading_image
                    ).hide()
                    rootView.findViewById<QButtonView>(
                        ViewIds.btn_retry_image
                    ).show()
                    rootView.findViewById<AppCompatImageView>(
                        ViewIds.iv_media_image
                    ).hide()
                }
            )
        }
    }

    // View types: 1 = image, 2 = video, 3 = gif, anything else = loading
    private fun layoutForViewType(viewType: Int): Int {
        // Types 1 and 3 share one layout. These numbers must stay in step with getItemViewType and
        // onCreateViewHolder.
        return when (viewType) {
            1, 3 -> LayoutIds.item_media_image
            2 -> LayoutIds.item_media_video
            else -> LayoutIds.item_loading
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The parent is passed so
     * the layout's params are resolved against it.
     */
    private fun getView(group: ViewGroup, viewType: Int): View {
        val inflater = LayoutInflater.from(group.context)
        return inflater.inflate(
            layoutForViewType(viewType),
            group,
            false
        )
    }

    /**
     * Releases only the player from the most recent video bind. Any exception is logged through
     * Timber and not rethrown.
     */
    fun releasePlayer() {
        try {
            player?.release()
        } catch (error: Exception) {
            Timber.e(error)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any media type not listed maps to 0, which falls through to the loading layout and
        // LoadingViewHolder.
        return when (items[position].getMedia().getType()) {
            MediaType.Image -> 1
            MediaType.Video -> 2
            MediaType.Gif -> 3
            else -> 0
        }
    }

    /**
     * A video holder leaving the window has its player released, not just paused. Playback state
     * is kept only until the next bind builds a new player.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoViewHolder) {
            holder.onDestroy()
        }
    }

    override fun getItemCount() = items.size

    /**
     * The casts rely on getItemViewType having created the matching holder class for this
     * position. A mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            item.getMedia().getType() is MediaType.Video -> {
                (holder as VideoViewHolder).bind(item)
            }
            item.getMedia().getType() is MediaType.Image -> {
                (holder as ImageViewHolder).bind(item)
            }
            item.getMedia().getType() is MediaType.Gif -> {
                (holder as GifViewHolder).bind(item)
            }
            else -> {
                (holder as LoadingViewHolder).bindLoading()
            }
        }
    }

    /**
     * viewType comes from getItemViewType. The same number selects both the holder class here and
     * its layout in layoutForViewType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when(viewType) {
        1 -> ImageViewHolder(
            rootView = getView(parent, viewType)
        )
        2 -> VideoViewHolder(
            rootView = getView(parent, viewType)
        )
        3 -> GifViewHolder(
            rootView = getView(parent, viewType)
        )
        else -> LoadingViewHolder(
            rootView = getView(parent, viewType)
        )
    }
}
