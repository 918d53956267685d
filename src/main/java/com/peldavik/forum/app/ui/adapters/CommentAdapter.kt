/*
 * Shows a list of forum comments, each with its text, author name and avatar, date and at most one
 * preview image taken from the first media item. ListAdapter compares submitted lists through
 * diffCallback, onCreateViewHolder inflates the same layout for every row, and ViewHolder.bind
 * fills that row and wires its clicks. Options and profile taps go to the OnCommentListener passed
 * in at construction, while a tap on the image opens MediaViewerActivity directly.
 */
package com.peldavik.forum.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.commons.ui.view.media_viewer.MediaViewerActivity
import com.peldavik.forum.R
import com.peldavik.forum.app.misc.SeeMoreTextView
import app.format.giphyPreviewUrl
import com.peldavik.forum.app.misc.extension.loadImage
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.mapToMediaViewer

class CommentAdapter(
    private val listener: OnCommentListener
) : ListAdapter<Comment, CommentAdapter.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comment_single_media, parent, false)
        return ViewHolder(view)
    }

    /**
     * An inner class, so bind can reach the adapter's listener without it being passed in.
     */
    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(comment: Comment) {

            val tvCommentText = view.findViewById<SeeMoreTextView>(R.id.tv_comment_text)
            tvCommentText.text = comment.content
            // The text is hidden only when content is non-null and blank after trimming; for null
            // content the check yields null, not true, so the view stays visible.
            tvCommentText.visibility = if (comment.content?.trim()?.isEmpty() == true) GONE else VISIBLE

            val tvNameCreator = view.findViewById<AppCompatTextView>(R.id.tv_name_creator)
            tvNameCreator.text = comment.creator.username

            val tvDate = view.findViewById<AppCompatTextView>(R.id.tv_comment_date)
            // The ". " prefix sets the date apart from the name shown before it.
            tvDate.text = ". ${comment.getPrettyDate(view.context)}"

            val ivCreatorImage = view.findViewById<ShapeableImageView>(R.id.iv_comment_avatar1)
            ivCreatorImage.loadImage(comment.creator.avatar)

            // Rows are recycled, so both branches set the visibility of the GIF container, label
            // and image; without the else branch, a reused row could keep showing a previous
            // comment's image.
            if (!comment.media.isNullOrEmpty()) {

                val containerGif = view.findViewById<ConstraintLayout>(R.id.cl_container_gif)
                containerGif.visibility =
                    if (comment.media!!.first().isGif) VISIBLE else GONE

                val tvLabelGif = view.findViewById<AppCompatTextView>(R.id.tv_label_gif)
                tvLabelGif.visibility = if (comment.media!!.first().isGif) VISIBLE else GONE

                val ivCommentImage = view.findViewById<ShapeableImageView>(R.id.iv_comment_image)
                // Only the first media item is previewed, whatever the list size.
                ivCommentImage.visibility = VISIBLE

                // GIF media holds an id that giphyPreviewUrl turns into an image URL; other
                // media is loaded from linkMedia as is.
                if(comment.media!!.first().isGif)
                    ivCommentImage.loadImage(comment.media!!.first().linkMedia.giphyPreviewUrl())
                else
                    ivCommentImage.loadImage(comment.media!!.first().linkMedia)
            } else {
                view.findViewById<ConstraintLayout>(R.id.cl_container_gif).visibility = GONE
                view.findViewById<AppCompatTextView>(R.id.tv_label_gif).visibility = GONE
                view.findViewById<ShapeableImageView>(R.id.iv_comment_image).visibility = GONE
            }

            val ivCommentImage = view.findViewById<ShapeableImageView>(R.id.iv_comment_image)
            // The media check is repeated at tap time, so tapping a row without media does
            // nothing.
            ivCommentImage.setOnClickListener {
                if (!comment.media.isNullOrEmpty()) {
                    val listOfImage = comment.media.mapToMediaViewer(view.context, comment)
                    // Index 0 opens the viewer on the first item, the one previewed.
                    MediaViewerActivity.start(view.context, listOfImage, 0)
                }
            }

            val ivCommentOptions = view.findViewById<AppCompatTextView>(R.id.iv_comment_options)
            ivCommentOptions.setOnClickListener {
                listener.onOptionsClick(comment)
            }

            // Both the avatar and the name send the same creator to onProfileClick.
            view.findViewById<ShapeableImageView>(R.id.iv_comment_avatar1)
                .setOnClickListener {
                    listener.onProfileClick(comment.creator)
                }

            tvNameCreator.setOnClickListener {
                listener.onProfileClick(comment.creator)
            }
        }
    }

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when Comment's equals reports
         * a change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(
                oldItem: Comment,
                newItem: Comment
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Comment,
                newItem: Comment
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Callbacks for the taps the adapter does not handle itself.
     */
    interface OnCommentListener{
        fun onOptionsClick(data: Comment)
        fun onProfileClick(creator: Creator)
    }
}
