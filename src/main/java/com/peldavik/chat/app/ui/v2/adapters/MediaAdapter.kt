/*
 * Shows a chat room's media attachments as one RecyclerView list that mixes date header rows and
 * thumbnail rows, chosen for each entry by its isHeader flag. getItemViewType maps that flag to
 * HEADER or ITEM, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * checks the holder's runtime type to call the matching bind. Thumbnail rows load the data store's
 * local path when one exists and the attachment URL otherwise, and they show a play icon for
 * video. A tap reports the comment and the row's adapter position. The diff callback keys rows on
 * comment id plus isHeader.
 */
package com.peldavik.chat.app.ui.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.DateUtil
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.app.misc.getUrlAttachment
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.domain.MediaPeldavikComment
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

class MediaAdapter(
    val onItemClick: (comment: PeldavikComment, position: Int) -> Unit
) : ListAdapter<MediaPeldavikComment, MediaAdapter.ViewHolder>(diffCallback) {

    /**
     * An open base type lets onCreateViewHolder return either subclass under the adapter's single
     * ViewHolder type parameter.
     */
    open inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row)

    inner class ItemHolder(val view: View) : ViewHolder(view) {
        fun bind(item: MediaPeldavikComment) {
            // Prefer the locally stored file, fall back to the remote attachment URL
            view.findViewById<AppCompatImageView>(R.id.iv_media_thumbnail).loadImage(
                if (PeldavikCore.getDataStore().getLocalPath(item.comment.id) == null) {
                    item.comment.getUrlAttachment()
                } else {
                    PeldavikCore.getDataStore().getLocalPath(item.comment.id)
                }
            )

            // Only VIDEO shows the play icon; any other type hides it, which also clears the icon
            // left on a recycled row.
            val isVideo = item.comment.getCustomTypeFileAttachment() == PeldavikComment.Type.VIDEO
            view.findViewById<AppCompatImageView>(R.id.iv_play_icon).visibility = if (isVideo) View.VISIBLE else View.GONE

            // adapterPosition is read when the tap happens, not at bind time, so the reported
            // position is the row's current index, with header rows counted.
            view.setOnClickListener { onItemClick(item.comment, adapterPosition) }
        }
    }

    inner class HeaderHolder(val view: View) : ViewHolder(view) {
        fun bind(item: MediaPeldavikComment) {
            // A header row shows only the formatted date of the comment it carries.
            view.findViewById<AppCompatTextView>(R.id.tv_media_date).text = DateUtil.getFormattedDateMediaLink(view.context, item.comment.time)
        }
    }

    companion object {
        const val HEADER = 0
        const val ITEM = 1

        val diffCallback = object : DiffUtil.ItemCallback<MediaPeldavikComment>() {
            override fun areItemsTheSame(
                oldItem: MediaPeldavikComment,
                newItem: MediaPeldavikComment
            ): Boolean {
                // Because isHeader is compared too, a header entry and an item entry that both
                // hold comment id 42 are never matched to each other.
                return oldItem.comment.id == newItem.comment.id && oldItem.isHeader == newItem.isHeader
            }

            override fun areContentsTheSame(
                oldItem: MediaPeldavikComment,
                newItem: MediaPeldavikComment
            ): Boolean {
                // Content comparison relies on the entry type's equals.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both holder types bind from the same list entry; the type check picks which views get
        // filled.
        if (holder is ItemHolder) {
            holder.bind(getItem(position))
        } else if (holder is HeaderHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            HEADER -> {
                HeaderHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_media_date_room_chat, parent, false)
                )
            }
            else -> {
                // Any view type other than HEADER, ITEM included, inflates a thumbnail row.
                ItemHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_media_content_room_chat, parent, false)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // isHeader true gives HEADER (0) and false gives ITEM (1), so the header layout always
        // pairs with header entries.
        return when (getItem(position).isHeader) {
            false -> ITEM
            else -> HEADER
        }
    }
}
