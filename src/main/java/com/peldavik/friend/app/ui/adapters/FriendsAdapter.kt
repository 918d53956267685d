/*
 * Shows a list of Friends either as plain friend rows or as friend request rows, chosen once
 * through the layout constructor value, and reports each tap to onItemClick as the Friends item
 * plus an action string. getItemViewType returns that layout for every position,
 * onCreateViewHolder turns it into one of the two holders, and the bind methods fill the views and
 * attach click listeners. The diff callback matches items by userId. When only friendshipStatus
 * changed it emits a payload, so a request row just toggles its status sections instead of
 * rebinding fully.
 */
package com.peldavik.friend.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.loadImageSized
import com.peldavik.friend.R
import com.peldavik.friend.domain.entity.friends.Friends
import kotlinx.android.synthetic.main.item_friend_request.view.*
import kotlinx.android.synthetic.main.item_my_friend.view.*

class FriendsAdapter(
    private val onItemClick: (friends: Friends?, actionType: String) -> Unit,
    private val isFriendRequest: Boolean? = true,
    private val layout: Int,
) : ListAdapter<Friends, RecyclerView.ViewHolder>(diffCallback) {

    // Friend request lists show at most two items.
    override fun getItemCount(): Int {
        // isFriendRequest is nullable, so only an explicit true applies the cap, and null or false
        // shows the full list. For example, five requests give a count of 2.
        return if (isFriendRequest == true) {
            if (currentList.size > 2) {
                2
            } else currentList.size
        } else currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FriendHolder) {
            holder.bind(getItem(position))
        } else if (holder is FriendRequestHolder) {
            holder.bind(getItem(position))
        }
    }

    // Row for an existing friend. The message and menu buttons have their own actions, while the
    // name, username and avatar all send action_profile_friend.
    inner class FriendHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(friends: Friends?) {
            view.apply {
                iv_friend_avatar.loadImageSized(friends?.avatar)
                // The full name view is hidden when the name is null or empty, leaving only the
                // username.
                tv_friend_fullname.isVisible = !friends?.fullname.isNullOrEmpty()
                tv_friend_username.text = friends?.username
                tv_friend_fullname.text = friends?.fullname
                btn_message_friend.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_message_friend"
                    )
                }
                iv_menu.setOnClickListener { onItemClick.invoke(friends, "action_menu_friend") }
                tv_friend_username.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_profile_friend"
                    )
                }
                tv_friend_fullname.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_profile_friend"
                    )
                }
                iv_friend_avatar.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_profile_friend"
                    )
                }
            }
        }
    }

    // Row for a friend request. The accepted section and the pending section follow isFriend and
    // isWaitingResponse separately, so both can be hidden or both shown.
    inner class FriendRequestHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(friends: Friends?) {
            view.apply {
                iv_friend_request_avatar.loadImageSized(friends?.avatar)
                tv_friend_request_fullname.isVisible = !friends?.fullname.isNullOrEmpty()
                tv_friend_request_username.text = friends?.username
                tv_friend_request_fullname.text = friends?.fullname
                ll_accepted_friend_request.isVisible = friends?.isFriend == true
                ll_friend_request.isVisible = friends?.isWaitingResponse == true
                // Hides the separator line on the first row only, so a divider sits between rows
                // but not above the list.
                lineList.isVisible = if (adapterPosition > 0) {
                    true
                } else false
                btn_accept_friend_request.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_accept_friend_request"
                    )
                }
                btn_ignore_friend_request.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_ignore_friend_request"
                    )
                }
                btn_message_friend_request.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_message_friend"
                    )
                }
                iv_close_friend_request.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_close_friend_request"
                    )
                }
                tv_friend_request_fullname.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_profile_friend_request"
                    )
                }
                tv_friend_request_username.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_profile_friend_request"
                    )
                }
                iv_friend_request_avatar.setOnClickListener {
                    onItemClick.invoke(
                        friends,
                        "action_profile_friend_request"
                    )
                }
            }
        }

        /**
         * Light update used for payload binds. It changes only the two status sections and keeps
         * the text, avatar and click listeners from the last full bind.
         */
        fun updateViewFriendsRequest(friends: Friends?) {
            view.apply {
                ll_accepted_friend_request.isVisible = friends?.isFriend == true
                ll_friend_request.isVisible = friends?.isWaitingResponse == true
            }
        }
    }

    // Any viewType other than the two constants falls back to the friend row layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MY_FRIEND -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_my_friend, parent, false)
                FriendHolder(view)
            }
            FRIEND_REQUEST -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_friend_request, parent, false)
                FriendRequestHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_my_friend, parent, false)
                FriendHolder(view)
            }
        }
    }

    // Friend rows ignore payloads and rebind fully. Request rows take the light update when there
    // is any payload, and do a full bind when the payload list is empty.
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is FriendHolder) {
            onBindViewHolder(holder, position)
        } else if (holder is FriendRequestHolder) {
            if (payloads.isNotEmpty()) {
                holder.updateViewFriendsRequest(getItem(position))
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    // Every position gets the same type, the layout value from the constructor, so one adapter
    // never mixes the two row kinds.
    override fun getItemViewType(position: Int): Int {
        return layout
    }

    companion object {
        const val MY_FRIEND = 1
        const val FRIEND_REQUEST = 2
        val diffCallback: DiffUtil.ItemCallback<Friends> =
            object : DiffUtil.ItemCallback<Friends>() {

                // Identity is userId, so a changed status for the same user counts as an update of
                // one row, not a remove and insert.
                override fun areItemsTheSame(oldItem: Friends, newItem: Friends): Boolean =
                    oldItem.userId == newItem.userId

                override fun areContentsTheSame(oldItem: Friends, newItem: Friends): Boolean =
                    oldItem == newItem

                // Called only for items that are the same but differ in contents. A non-null
                // result reaches onBindViewHolder as a non-empty payload list.
                override fun getChangePayload(oldItem: Friends, newItem: Friends): Any? {
                    return if (sameExceptAccepted(oldItem, newItem)) PAYLOAD_ACCEPTED else null
                }

                // True when only the friendship status differs.
                private fun sameExceptAccepted(old: Friends, new: Friends): Boolean {
                    // Copies old with new's status and compares the whole object. Old and new that
                    // differ only in friendshipStatus become equal. Any other difference, such as
                    // a changed avatar, makes it false and forces a full rebind.
                    return old.copy(friendshipStatus = new.friendshipStatus) == new
                }
            }

        // Payload for changes that only touch the friendship status.
        private val PAYLOAD_ACCEPTED = Object()
    }
}
