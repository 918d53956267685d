package com.peldavik.chat.app.ui.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.chat.domain.ChatRoom

/**
 * Written for this build: no file held it. Only the members its callers use.
 *
 * The user's chat rooms, paged, one row each with the room's title (the name the store's mapper
 * fills); a click goes to onItemClick and a long click to onItemLongClick. The locale and Gson are
 * kept for the rows' texts.
 */
class MyChatRoomsV2Adapter(
    private val onItemClick: (ChatRoom) -> Unit,
    private val onItemLongClick: (ChatRoom) -> Unit,
    @Suppress("unused") private val locale: String,
    @Suppress("unused") private val gson: Gson
) : PagedListAdapter<ChatRoom, MyChatRoomsV2Adapter.ViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ChatRoom>() {
            override fun areItemsTheSame(oldItem: ChatRoom, newItem: ChatRoom) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ChatRoom, newItem: ChatRoom) =
                oldItem == newItem
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.name.text = item.title
        holder.itemView.setOnClickListener { onItemClick(item) }
        holder.itemView.setOnLongClickListener {
            onItemLongClick(item)
            true
        }
    }
}
