/*
 * Shows a list of Media items as full-size previews: still images through loadImage, gifs through
 * loadGif with a retry label, and videos in an ExoPlayer view. getItemViewType picks the holder
 * kind by comparing media.type with media.imageType and media.gifType, while onBindViewHolder
 * casts by the isVideo, isImage and isGif flags, so the two checks must agree for the casts to
 * hold. Each video holder owns one player: bind builds and prepares it paused at the start,
 * onViewDetachedFromWindow pauses it, and onViewRecycled releases it.
 */
package com.peldavik.forum.app.ui.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.peldavik.forum.R
import app.format.giphyGifUrl
import com.peldavik.forum.app.misc.extension.gone
import com.peldavik.forum.app.misc.extension.loadGif
import com.peldavik.forum.app.misc.extension.loadImage
import com.peldavik.forum.app.misc.extension.visible
import com.peldavik.forum.domain.entity.common.Media
import kotlinx.android.synthetic.main.item_image_preview.view.iv_preview_image
import kotlinx.android.synthetic.main.item_image_preview.view.tv_retry
import kotlinx.android.synthetic.main.item_video_preview.view.exo_video_preview

/**
 * The list is held by reference, so clearing it in deleteAllData also empties the caller's list.
 */
class MediaPreviewAdapter(
    private val items: MutableList<Media>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_IMAGE = 1
        const val VIEW_TYPE_VIDEO = 2
        const val VIEW_TYPE_GIF = 3
    }

    /**
     * The holder registers itself as a listener on its own player in bind, so playback errors come
     * back to onPlayerError below.
     */
    inner class VideoViewHolder(val view: View) : RecyclerView.ViewHolder(view),
        Player.Listener {
        private var builtPlayer: SimpleExoPlayer? = null

        /**
         * The player is built lazily, so a holder that is never bound never creates one; after
         * onDestroy released it, the next use builds a new one.
         */
        private val player: SimpleExoPlayer
            get() = builtPlayer ?: SimpleExoPlayer.Builder(view.context)
                .build().also { builtPlayer = it }

        /**
         * Both file and network URIs go through one progressive source, read by
         * DefaultDataSourceFactory with the "Post" user agent.
         */
        private fun createMediaSource(uri: Uri): MediaSource {
            return ProgressiveMediaSource
                .Factory(DefaultDataSourceFactory(view.context, Util.getUserAgent(view.context, "Post")))
                .createMediaSource(MediaItem.fromUri(uri))
        }

        fun bind(media: Media) {
            // A local file takes priority over linkMedia whenever it is set.
            val uri = if (media.file == null) Uri.parse(media.linkMedia) else Uri.fromFile(media.file)
            player.addListener(this)
            player.setMediaSource(createMediaSource(uri))
            view.exo_video_preview.player = player
            // play, then playWhenReady set to false, leaves the player paused. It is seeked to
            // window 0 at position 0 and then prepared, so the first frame loads without playback
            // starting until onPrepare.
            player.play()
            player.playWhenReady = false
            player.seekTo(0, 0)
            player.prepare()
        }

        /**
         * On an error the player is prepared again and set to play, so a failed load is retried
         * and starts playing once it succeeds.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            player.prepare()
            player.playWhenReady = true
        }

        fun onPrepare() {
            player.play()
            player.playWhenReady = true
        }

        fun onDestroy() {
            // Setting builtPlayer to null makes the player getter build a fresh instance on the
            // next bind.
            builtPlayer?.release()
            builtPlayer = null
        }

        fun onDetach() {
            player.pause()
        }
    }

    inner class ImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(media: Media) {
            with(view) {
                // An empty linkMedia falls back to the local file.
                view.iv_preview_image
                    .loadImage(if (media.linkMedia.isEmpty()) media.file else media.linkMedia)
            }
        }
    }

    inner class GifViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private fun loadImage(view: View, media: Media) {
            // The first callback hides the retry label and the second shows it, so the label is
            // visible only after that second path runs.
            view.iv_preview_image.loadGif(
                view.context,
                media.linkMedia.giphyGifUrl(),
                {
                    view.tv_retry.gone()
                }, {
                    view.tv_retry.visible()
                }
            )
        }

        fun bind(media: Media) {
            with(view) {
                loadImage(view, media)
                // A tap reloads the gif and hides the label again until the load reports back
                // through the callbacks.
                tv_retry.setOnClickListener {
                    loadImage(view, media)
                    tv_retry.gone()
                }
            }
        }
    }

    /**
     * Any type other than imageType or gifType is treated as video, for example an unknown type
     * maps to 2.
     */
    override fun getItemViewType(position: Int): Int {
        val media = items[position]
        val type = media.type
        return when {
            type == media.imageType -> VIEW_TYPE_IMAGE
            type == media.gifType -> VIEW_TYPE_GIF
            else -> VIEW_TYPE_VIDEO
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            item.isVideo -> {
                val holder = viewHolder as VideoViewHolder
                holder.bind(item)
            }
            item.isImage -> {
                val holder = viewHolder as ImageViewHolder
                holder.bind(item)
            }
            item.isGif -> {
                val holder = viewHolder as GifViewHolder
                holder.bind(item)
            }
        }
    }

    /**
     * Gifs reuse the image layout because GifViewHolder needs its iv_preview_image and tv_retry
     * views.
     */
    private fun getView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            VIEW_TYPE_IMAGE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false)
            }
            VIEW_TYPE_GIF -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_video_preview, parent, false)
            }
        }
    }

    /**
     * Every view type other than 1 and 2 gets a GifViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_IMAGE ->
                ImageViewHolder(getView(parent, viewType))
            VIEW_TYPE_VIDEO -> VideoViewHolder(getView(parent, viewType))
            else -> GifViewHolder(getView(parent, viewType))
        }

    }

    /**
     * Only video holders get onDetach when they leave the window. Image and gif holders need no
     * cleanup here.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ImageViewHolder -> {
            }
            is GifViewHolder -> {
            }
            is VideoViewHolder -> holder.onDetach()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * A recycled video holder releases its player; a holder bound again builds a new one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) holder.onDestroy()
        super.onViewRecycled(holder)
    }

    fun deleteAllData() {
        // Only the list is cleared; after this, getItemCount returns 0.
        items.clear()
    }

    override fun getItemCount(): Int = items.size

}
