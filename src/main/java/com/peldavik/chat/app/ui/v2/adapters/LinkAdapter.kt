/*
 * Renders chat comments that contain links as RecyclerView rows, each with a link preview, a date
 * header and a tappable area that hands the underlying comment back to the caller. Lists are
 * submitted through ListAdapter, and its diff callback treats two entries as the same row only
 * when the comment id and the case-insensitive URL both match. Entries from one comment that carry
 * different URLs therefore stay separate rows. ViewHolder.bind reads the entry just above it in
 * the current list to decide whether the header shows.
 */
package com.peldavik.chat.app.ui.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.DateUtil
import com.peldavik.chat.app.ui.components.PeldavikLinkPreviewView
import com.peldavik.chat.domain.LinkPeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

/**
 * onItemClick receives the original comment, not the link entry, when the row's link-to-message
 * area is tapped.
 */
class LinkAdapter(
    val onItemClick: (comment: PeldavikComment) -> Unit
) :
    ListAdapter<LinkPeldavikComment, LinkAdapter.ViewHolder>(diffCallback) {

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: LinkPeldavikComment) {
            // Starts as true so the first row always shows its header.
            var isShowHeader = true

            // Show the date header only when the month differs from the previous item
            if (adapterPosition != 0) {
                val somDate = item.comment.time
                val sommDate = getItem(adapterPosition - 1).comment.time

                // If isMonthEqualIgnoreTime returns true for the two times, the header is hidden;
                // false shows it.
                isShowHeader = !DateUtil.isMonthEqualIgnoreTime(view.context, somDate, sommDate)
            }

            view.findViewById<AppCompatTextView>(R.id.tv_link_date).visibility = if (isShowHeader) View.VISIBLE else View.GONE
            // The date text is set even when the header is hidden, so a recycled view never keeps
            // another item's date.
            view.findViewById<AppCompatTextView>(R.id.tv_link_date).text = DateUtil.getFormattedDateMediaLink(view.context, item.comment.time)

            view.findViewById<PeldavikLinkPreviewView>(R.id.lpv_link).setLink(item.separateUrl)
            view.findViewById<PeldavikLinkPreviewView>(R.id.lpv_link).bind(item.linkData)
            // The listener is reassigned on every bind, so a recycled row reports the comment of
            // the entry it now shows.
            view.findViewById<LinearLayoutCompat>(R.id.ll_link_to_message).setOnClickListener { onItemClick(item.comment) }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LinkPeldavikComment>() {
            override fun areItemsTheSame(
                oldItem: LinkPeldavikComment,
                newItem: LinkPeldavikComment
            ): Boolean {
                return oldItem.comment.id == newItem.comment.id && oldItem.separateUrl.lowercase() == newItem.separateUrl.lowercase()
            }

            override fun areContentsTheSame(
                oldItem: LinkPeldavikComment,
                newItem: LinkPeldavikComment
            ): Boolean {
                // Content comparison relies on the entry type's equals; a mismatch makes the row
                // bind again.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_link_room_chat, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
