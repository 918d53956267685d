package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.app.ui.presenters.DirectMessageListPresenter
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.sdk.chat.core.data.model.QUserPresence
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Written for this build: no file held it. Only the members its callers use.
 *
 * The direct messages of the list, one row each (the other user's name, and the last message),
 * showing the list the fragment holds. A row click goes to the listener. Presence updates, from
 * the presenter or from the SDK's status events, mark the matching chats online or offline.
 */
class DirectMessageListAdapter(
    private val context: Context,
    private val listener: OnDirectMessageListAdapterInteractionListener,
    private val dmList: MutableList<DirectMessage>,
    @Suppress("unused") private val presenter: DirectMessageListPresenter
) : RecyclerView.Adapter<DirectMessageListAdapter.ViewHolder>() {

    interface OnDirectMessageListAdapterInteractionListener {
        fun onSelectedDirectMessage(dm: DirectMessage)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val lastMessage: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun getItemCount(): Int = dmList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dm = dmList[position]
        holder.name.text = dm.name
        holder.lastMessage.text = dm.lastCommentMessage
        holder.itemView.setOnClickListener { listener.onSelectedDirectMessage(dm) }
    }

    fun updateUserPresences(presences: List<QUserPresence>) {
        presences.forEach { setOnline(it.userId, it.isOnline) }
        notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStatusChanged(event: PeldavikUserStatusEvent) {
        setOnline(event.user, event.isOnline)
        notifyDataSetChanged()
    }

    private fun setOnline(email: String?, online: Boolean) {
        dmList.filter { it.email == email }.forEach { it.isOnline = online }
    }
}
