/*
 * Custom view that shows up to four media items of a post in a fixed grid of four slots, each with
 * a container, an image and a play button. bind is the entry point. It shows the GIF label when
 * the first item is a GIF and, for posts with at most four items, lays them out through
 * setLayoutPost, which fills each slot with showMedia. Tapping a slot or its play button opens
 * MediaViewerActivity on all of the post's media at that slot's index.
 */
package com.peldavik.forum.app.ui.component.media_post

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.commons.ui.view.media_viewer.MediaViewerActivity
import com.peldavik.forum.R
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.common.mapToMediaViewer
import com.peldavik.forum.domain.entity.post.Post
import app.format.giphyPreviewUrl
import app.format.orZero
import app.ui2.loadImageCached
import app.ui2.loadImageThumbnail

class GridMediaView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_media_post, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_media_post, this)
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet) {
        val viewTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GridMediaView)

        viewTypedArray.recycle()
    }

    /**
     * The three lists are built in the same slot order, so one index picks a matching container,
     * image and play button.
     */
    private fun setLayoutPost(post: Post) {
        val contentMediaLayoutList = listOf(
            findViewById<RelativeLayout>(R.id.rl_media_1),
            findViewById<RelativeLayout>(R.id.rl_media_2),
            findViewById<RelativeLayout>(R.id.rl_media_3),
            findViewById<RelativeLayout>(R.id.rl_media_4)
        ).toMutableList()

        val attachmentImageList = listOf(
            findViewById<ShapeableImageView>(R.id.iv_post_image_1),
            findViewById<ShapeableImageView>(R.id.iv_post_image_2),
            findViewById<ShapeableImageView>(R.id.iv_post_image_3),
            findViewById<ShapeableImageView>(R.id.iv_post_image_4)
        ).toMutableList()

        val ivPlayList = listOf(
            findViewById<AppCompatImageButton>(R.id.iv_play_1),
            findViewById<AppCompatImageButton>(R.id.iv_play_2),
            findViewById<AppCompatImageButton>(R.id.iv_play_3),
            findViewById<AppCompatImageButton>(R.id.iv_play_4)
        ).toMutableList()

        // With exactly four media the third and fourth slots swap places
        if (post.media.size.orZero() == 4) {
            // In this swap idiom, also runs after the right side is read, so the old element is
            // saved before it is overwritten. With four items, item 2 therefore lands in slot 4's
            // views and item 3 in slot 3's.
            contentMediaLayoutList[2] = contentMediaLayoutList[3].also {
                contentMediaLayoutList[3] = contentMediaLayoutList[2]
            }

            attachmentImageList[2] = attachmentImageList[3].also {
                attachmentImageList[3] = attachmentImageList[2]
            }

            ivPlayList[2] = ivPlayList[3].also {
                ivPlayList[3] = ivPlayList[2]
            }
        }

        // All four slots are visited even when there are fewer items, so showMedia hides the
        // unused ones. For example, two items leave slots 3 and 4 gone.
        for (index in 0..3) {
            showMedia(post, index, contentMediaLayoutList[index], attachmentImageList[index], ivPlayList[index])
        }
    }

    private fun showMedia(
        post: Post,
        index: Int,
        mediaLayout: RelativeLayout,
        imageView: ShapeableImageView,
        ivPlay: AppCompatImageButton
    ) {
        val media: Media?
        mediaLayout.visibility = if (post.media.getOrNull(index) != null) View.VISIBLE else View.GONE
        mediaLayout.setOnClickListener {
            launchToMediaViewer(post, index)
        }
        media = post.media.getOrNull(index)

        ivPlay.visibility = if (media?.isVideo == true) View.VISIBLE else View.GONE
        // The play button repeats the container's action, so tapping it on a video opens the
        // viewer at the same index.
        ivPlay.setOnClickListener {
            launchToMediaViewer(post, index)
        }

        // Types are checked in the order image, GIF, video. A GIF loads its preview URL instead of
        // the full link, and an item that matches none of them leaves the image unchanged.
        media?.apply {
            when {
                isImage -> imageView.loadImageThumbnail(linkMedia)
                isGif -> imageView.loadImageCached(linkMedia.giphyPreviewUrl())
                isVideo -> imageView.loadImageCached(linkMedia)
            }
        }
    }

    fun bind(post: Post) {
        // An empty list returns before the GIF label is touched, so the label keeps whatever
        // visibility it had before.
        if (post.media.isEmpty()) {
            return
        }

        val media = post.media

        findViewById<AppCompatTextView>(R.id.tv_gif).apply {
            visibility = if (media.isEmpty() || !media.first().isGif) View.GONE else View.VISIBLE
        }

        // With more than four items only the GIF label is updated, and no slot is set up.
        if (media.size.orZero() <= 4) {
            setLayoutPost(post)
        }
    }

    fun unBind() {

    }

    /**
     * The viewer receives every media item of the post, mapped for display, and position selects
     * which one is shown first.
     */
    private fun launchToMediaViewer(post: Post, position: Int) {
        MediaViewerActivity.start(context, post.media.mapToMediaViewer(context, post), position)
    }
}
