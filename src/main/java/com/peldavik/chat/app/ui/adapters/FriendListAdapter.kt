/*
 * Binds Friend items into rows with an avatar, a name, a fixed location label and an online or
 * offline indicator, and forwards row taps to the listener. An EventBus subscriber updates
 * isOnline on the matching Friend in the list. It only receives events while the adapter is
 * registered with an EventBus. It changes the shared Friend objects, and rows show the new state
 * when they are next bound.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.Friend
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import org.greenrobot.eventbus.Subscribe

class FriendListAdapter (
    private val context: Context,
    private val listener: OnFriendListAdapterInteractionListener,
    private val friendList: List<Friend>
) : RecyclerView.Adapter<FriendListAdapter.ViewHolder>() {

    /**
     * Callback that receives the Friend whose row was tapped.
     */
    interface OnFriendListAdapterInteractionListener {
        fun onSelectedFriend (selectedFriend: Friend)
    }

    // Provide a reference to the type of views you're using
    inner class ViewHolder (row: View) : RecyclerView.ViewHolder(row) {
        /**
         * Each view is looked up once per holder rather than on every bind.
         */
        var llLayout: LinearLayout? = row.findViewById<View>(R.id.ll_friend_layout_item) as LinearLayout
        var civAvatar: ShapeableImageView? = row.findViewById<View>(R.id.civ_friend_avatar) as ShapeableImageView
        var tvFriendName: TextView? = row.findViewById<View>(R.id.tv_friend_name) as TextView
        var tvFriendLocation: TextView? = row.findViewById<View>(R.id.tv_friend_location) as TextView
        var llOnlineLayout: LinearLayout? = row.findViewById<View>(R.id.ll_online_wrapper) as LinearLayout
        var ivOnlineCircle: ImageView? = row.findViewById<View>(R.id.iv_online_status) as ImageView
        var ivOfflineCircle: ImageView? = row.findViewById<View>(R.id.iv_offline_status) as ImageView
        var tvOnlineStatus: TextView? = row.findViewById<View>(R.id.tv_online_status) as TextView
    }

    override fun onCreateViewHolder (parent: ViewGroup, viewType: Int): ViewHolder {
        // create new view
        val v = LayoutInflater.from(context).inflate(R.layout.friend_list_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder (holder: ViewHolder, position: Int) {
        val item = friendList[position]

        holder.civAvatar?.loadImage(item.avatar)
        holder.tvFriendName?.text = item.name
        holder.tvFriendLocation?.text = context.getString(R.string.label_jakarta)

        // A null isOnline is treated as offline.
        val isOnline = item.isOnline ?: false
        // The branch shows exactly one of the two status circles and also gives the status text.
        holder.tvOnlineStatus?.text = if (isOnline) {
            holder.ivOnlineCircle?.visible()
            holder.ivOfflineCircle?.gone()
            context.resources.getString(R.string.label_online)
        } else {
            holder.ivOnlineCircle?.gone()
            holder.ivOfflineCircle?.visible()
            context.resources.getString(R.string.label_offline)
        }

        // The listener gets the item captured at bind time, so a recycled row reports its current
        // Friend.
        holder.llLayout?.setOnClickListener {
            listener.onSelectedFriend(item)
        }
    }

    override fun getItemCount() = friendList.size

    /**
     * Matches a friend by email equal to event.user and copies event.isOnline onto it.
     */
    @Subscribe
    fun onUserOnlinePresence (event: PeldavikUserStatusEvent) {
        // Stops at the first matching email, so duplicate emails after it are left unchanged.
        for (friend in friendList) {
            if (friend.email == event.user) {
                friend.isOnline = event.isOnline
                break
            }
        }
    }
}
