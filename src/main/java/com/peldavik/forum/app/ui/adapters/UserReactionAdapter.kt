/*
 * Lists reactions with the reacting user's avatar, username and emoji, and sends taps to two
 * caller-supplied callbacks. The options view passes the whole reaction to onClickItem, while the
 * avatar and the name pass its creator to onClickProfile. The options view is hidden on the
 * current user's own reaction. List updates are diffed by reaction id, with a redraw only when the
 * reaction's equals reports a change.
 */
package com.peldavik.forum.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.forum.R
import com.peldavik.forum.app.misc.extension.loadImage
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.reaction.Reaction

class UserReactionAdapter(
    private val onClickItem: (Reaction) -> Unit,
    private val onClickProfile: (Creator) -> Unit
) :
    ListAdapter<Reaction, UserReactionAdapter.ViewHolder>(diffCallback) {

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: Reaction) {
            // Views are looked up with findViewById on every bind, not cached in the holder.
            val ivAvatar = view.findViewById<ShapeableImageView>(R.id.iv_avatar)
            ivAvatar.loadImage(item.creator.avatar)
            val tvName = view.findViewById<AppCompatTextView>(R.id.tv_name)
            tvName.text = item.creator.username
            val ivEmoji = view.findViewById<AppCompatTextView>(R.id.iv_emoji)
            ivEmoji.text = item.emojis.emoji
            val ivOptions = view.findViewById<AppCompatTextView>(R.id.iv_options)
            // For example, when isMe is true the view is GONE, so onClickItem can only be reached
            // from other users' reactions.
            ivOptions.visibility = if (!item.creator.isMe) View.VISIBLE else View.GONE
            // Click listeners are set again on each bind, so a recycled row always reports the
            // item it currently shows.
            ivOptions.setOnClickListener {
                onClickItem(item)
            }
            ivAvatar.setOnClickListener {
                onClickProfile(item.creator)
            }
            tvName.setOnClickListener {
                onClickProfile(item.creator)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads currentList directly, which gives the same item as getItem(position).
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_reaction,
            parent,
            false
        )
        return ViewHolder(view)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Reaction>() {
            override fun areItemsTheSame(oldItem: Reaction, newItem: Reaction): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Reaction, newItem: Reaction): Boolean {
                return oldItem == newItem
            }
        }
    }
}
