/*
 * Binds each Friend into a row showing avatar, name, online state and game thumbnails, plus either
 * an invite button or a checkbox, chosen by isFromCreateRoom. Selections are reported through the
 * listener; the adapter only keeps the list given to setSelectedFriends to restore checked state
 * when a row is bound. Presence updates take two steps: onUserOnlinePresence stores a friend's new
 * isOnline and flags needRefresh when it changed, and a later updatePresence call redraws the
 * flagged rows and clears the flags. As an EventBus subscriber, it receives events only while
 * registered with a bus.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.Friend
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import org.greenrobot.eventbus.Subscribe

/**
 * isFromCreateRoom is nullable and every check compares it with true or false, so null matches
 * neither comparison and each check falls to its default branch.
 */
class FriendListDetailedAdapter(
    private val context: Context,
    private val listener: OnFriendListDetailedAdapterInteractionListener,
    private val friendList: List<Friend>,
    selectedFriendList: List<Friend>,
    private val isFromCreateRoom: Boolean? = false
) :
    RecyclerView.Adapter<FriendListDetailedAdapter.ViewHolder>() {


    /**
     * onSelectedFriend gets the adapter position captured when the row was bound.
     */
    interface OnFriendListDetailedAdapterInteractionListener {
        fun onSelectedFriend(friend: Friend, position: Int)
        fun onUnselectedFriend(friend: Friend)
    }

    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        /**
         * The casts throw if a view id is missing from the layout, so these fields are never null
         * after construction.
         */
        var llContainer: LinearLayout? = row.findViewById<View>(R.id.ll_friend_list_container) as LinearLayout
        var civAvatar: ShapeableImageView? = row.findViewById<View>(R.id.civ_avatar) as ShapeableImageView
        var tvFriendName: TextView? = row.findViewById<View>(R.id.tv_friend_name) as TextView
        var tvFriendLocation: TextView? = row.findViewById<View>(R.id.tv_friend_location) as TextView
        var btnInvite: TextView? = row.findViewById<View>(R.id.btn_invite_friend) as TextView
        var btnInviteLoading: LinearLayoutCompat? = row.findViewById<View>(R.id.btn_invite_friend_loading) as LinearLayoutCompat
        var ivInviteLoading: AppCompatImageView? = row.findViewById<View>(R.id.iv_invite_friend_loading) as AppCompatImageView
        var btnInviteChecked: ImageButton? = row.findViewById<View>(R.id.btn_invite_friend_checked) as ImageButton
        var llOnlineLayout: LinearLayout? = row.findViewById<View>(R.id.ll_online_wrapper) as LinearLayout
        var ivOnlineCircle: ImageView? = row.findViewById<View>(R.id.iv_online_status) as ImageView
        var ivOfflineCircle: ImageView? = row.findViewById<View>(R.id.iv_offline_status) as ImageView
        var tvOnlineStatus: TextView? = row.findViewById<View>(R.id.tv_online_status) as TextView
        var llGameList: LinearLayout? = row.findViewById<View>(R.id.ll_game_list_container) as LinearLayout
        var cbCheckUser: CheckBox? = row.findViewById<View>(R.id.cb_invite_friend) as CheckBox
    }

    /**
     * setSelectedFriends replaces this list without notifying, so rows show the new selection only
     * after they are rebound.
     */
    private var selectedFriends = selectedFriendList

    /**
     * Acts only in invite mode, swapping the invite button for the checked icon.
     */
    private fun setItemChecked(holder: ViewHolder) {
        if (isFromCreateRoom == false) {
            holder.btnInviteChecked?.visible()
            holder.btnInvite?.gone()
        }
    }

    private fun setItemUnchecked(holder: ViewHolder){
        if (isFromCreateRoom == false) {
            holder.btnInviteChecked?.gone()
            holder.btnInvite?.visible()
        }
    }

    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        // Friends are matched by email, and only the first match is updated.
        friendList.find { it.email == event.user }?.let {
            // Must run before the next line overwrites isOnline, or the comparison would always
            // see equal values.
            it.needRefresh = it.isOnline != event.isOnline()
            it.isOnline = event.isOnline()
        }
    }

    fun updatePresence(){
        friendList.forEach {
            if (it.needRefresh){
                // indexOf returns the first element equal to this friend, which gives the row to
                // redraw.
                notifyItemChanged(friendList.indexOf(it))
                it.needRefresh = false
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val friend = friendList[position]
        val displayMetrics = holder.itemView.context.resources.displayMetrics
        holder.civAvatar?.loadImage(friend.avatar)
        holder.tvFriendName?.text = friend.name
        holder.tvFriendLocation?.text = context.getString(R.string.label_jakarta)

        // A null online state is shown as offline.
        val isOnline = friend.isOnline ?: false
        holder.tvOnlineStatus?.text = if (isOnline) {
            holder.ivOnlineCircle?.visible()
            holder.ivOfflineCircle?.gone()
            context.resources.getString(R.string.label_online)
        } else {
            holder.ivOnlineCircle?.gone()
            holder.ivOfflineCircle?.visible()
            context.resources.getString(R.string.label_offline)
        }

        // Marks the friend invited before reporting, so a later rebind of this row shows the
        // loading view instead of the button.
        holder.btnInvite?.setOnClickListener {
            friend.isInvited = true
            listener.onSelectedFriend(friend, position)
            holder.btnInvite?.gone()
            holder.btnInviteLoading?.visible()
        }

        // For example, in invite mode with isInvited true, the loading view is visible and the
        // invite button is gone; in checkbox mode, both are gone.
        holder.btnInviteLoading?.visibility = if (isFromCreateRoom == false && friend.isInvited == true) View.VISIBLE else View.GONE
        holder.btnInvite?.visibility = if (isFromCreateRoom == false && friend.isInvited == false) View.VISIBLE else View.GONE

        // The loading GIF is loaded on every bind, whether or not the loading view is visible.
        holder.ivInviteLoading?.apply {
            Glide.with(holder.itemView.context)
                .asGif()
                .load(R.drawable.img_q_loading)
                .into(holder.ivInviteLoading!!)
        }

        holder.btnInviteChecked?.setOnClickListener {
            listener.onUnselectedFriend(friend)
            setItemUnchecked(holder)
        }
        holder.llContainer?.setOnClickListener {
            if (isFromCreateRoom == true) {
                holder.cbCheckUser?.let { cb ->
                    cb.isChecked = !cb.isChecked
                }
            }
        }
        // Checkbox changes are reported only in checkbox mode, which matches the row click
        // toggling the box only in that mode.
        holder.cbCheckUser?.setOnCheckedChangeListener { _, checked ->
            if (isFromCreateRoom == true) {
                if (checked) {
                    listener.onSelectedFriend(friend, position)
                } else {
                    listener.onUnselectedFriend(friend)
                }
            }
        }

        // a rebound holder still carries the icons of its previous bind
        holder.llGameList?.removeAllViews()
        // Each game adds a 48dp square icon with 8dp right padding; at density 2.0 that is 96 by
        // 96 pixels with 16 pixels of padding.
        friend.games?.forEach { game ->
            val iv = ImageView(context).apply {
                val px8Int = (8 * displayMetrics.density).toInt()
                val px48Int = (48 * displayMetrics.density).toInt()
                setPadding(0, 0, px8Int, 0)
                layoutParams = LinearLayout.LayoutParams(px48Int, px48Int)
                loadImage(game.image?.thumbnail)
            }

            holder.llGameList?.addView(iv)
        }

        // Sets the default controls for the mode; the selection checks below may then hide the
        // invite button again.
        if (isFromCreateRoom == true) {
            holder.cbCheckUser?.visible()
            holder.btnInvite?.gone()
        } else {
            holder.cbCheckUser?.gone()
            holder.btnInvite?.visible()
        }

        val selectedFriend = selectedFriends.find { it.email == friend.email }
        if (selectedFriend != null) {
            if (isFromCreateRoom == true) {
                holder.cbCheckUser?.isChecked = true
            } else {
                setItemChecked(holder)
            }
        } else {
            if (isFromCreateRoom == true) {
                holder.cbCheckUser?.isChecked = false
            } else {
                setItemUnchecked(holder)
                // An invited but unselected friend keeps the invite button hidden, so the loading
                // view set earlier stays the only control.
                if (friend.isInvited == true) holder.btnInvite?.gone()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.friend_list_detail_item,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = friendList.size
    /**
     * Ids come from Friend.id converted to Long.
     */
    override fun getItemId(position: Int): Long = friendList[position].id.toLong()
    /**
     * Every position has its own view type, so a recycled holder is reused only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position

    fun setSelectedFriends(selectedFriends: List<Friend>) {
        this.selectedFriends = selectedFriends
    }
}
