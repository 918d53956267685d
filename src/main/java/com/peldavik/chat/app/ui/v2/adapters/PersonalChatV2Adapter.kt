package com.peldavik.chat.app.ui.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.domain.DirectMessage

/**
 * Written for this build: no file held it. Only the members its callers use.
 *
 * The personal chats, one row each (the other user's name and the last message); a row click
 * goes to onItemClick. The locale is kept for the rows' texts.
 */
class PersonalChatV2Adapter(
    private val onItemClick: (DirectMessage) -> Unit,
    @Suppress("unused") private val locale: String
) : ListAdapter<DirectMessage, PersonalChatV2Adapter.ViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DirectMessage>() {
            override fun areItemsTheSame(oldItem: DirectMessage, newItem: DirectMessage) =
                oldItem.chatId == newItem.chatId

            override fun areContentsTheSame(oldItem: DirectMessage, newItem: DirectMessage) =
                oldItem == newItem
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val lastMessage: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.lastMessage.text = item.lastCommentMessage
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
