/*
 * Shows a fixed list of chat rooms in a RecyclerView, one chat_list_item row per room.
 * onCreateViewHolder inflates the row and ViewHolder looks up its views once. onBindViewHolder
 * then fills them from the room at that position and, when clickable is true, shows the unread
 * counter and reports taps to the listener. The private and official icons and the counter are
 * shown or hidden on each bind, so a recycled row does not keep another room's state.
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
import com.peldavik.chat.app.misc.unreadMessageFormat
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.ChatRoom

class ChatRoomListAdapter(
    private val context: Context,
    private val listener: OnChatRoomListAdapterInteractionListener,
    private val chatList: List<ChatRoom>,
    private val clickable: Boolean? = true
) : RecyclerView.Adapter<ChatRoomListAdapter.ViewHolder>() {

    /**
     * Finds the row's views once at creation; the casts require chat_list_item to contain each id
     * with the matching view type.
     */
    class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        var llContainer: LinearLayout? = row.findViewById<View>(R.id.chat_list_container) as LinearLayout
        var civAvatar: ShapeableImageView? = row.findViewById<View>(R.id.chat_list_avatar) as ShapeableImageView
        var tvIdentity: TextView? = row.findViewById<View>(R.id.chat_list_identity) as TextView
        var tvSubInfo: TextView? = row.findViewById<View>(R.id.chat_list_sub_info) as TextView
        var tvCounter: TextView? = row.findViewById<View>(R.id.chat_list_counter) as TextView
        var ivArrowRight: ImageView? = row.findViewById<View>(R.id.iv_room_arrow_right) as ImageView
        var ivPrivateIcon: ImageView? = row.findViewById<View>(R.id.iv_private_room) as ImageView
        var ivOfficialRoom: ImageView? = row.findViewById<View>(R.id.iv_official_room) as ImageView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val room = chatList[position]
        holder.civAvatar?.run {
            loadImage(room.avatar)
        }

        holder.tvIdentity?.run identity@{
            text = room.title
            // Titles longer than 23 characters get width 0 with weight 1, so they take only the
            // space left in the row; shorter titles wrap their content. Both keep the _18sdp
            // height.
            layoutParams = if (text.length > 23) {
                LinearLayout.LayoutParams(
                    0,
                    resources.getDimensionPixelSize(R.dimen._18sdp),
                    1f
                )
            } else {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    resources.getDimensionPixelSize(R.dimen._18sdp)
                )
            }
        }

        holder.tvSubInfo?.run subInfo@{
            // Drops the first and last character of the string form, so a value rendered as
            // "[Alpha, Beta]" shows as "Alpha, Beta".
            text = room.capitalizeEachWordMember().toString().drop(1).dropLast(1)
        }

        holder.ivPrivateIcon?.run privateIcon@{
            // Only an explicit false shows the private icon, so a null isPublic hides it; likewise
            // only an explicit true shows the official icon below.
            visibility = if (room.isPublic == false) View.VISIBLE else View.GONE
        }

        holder.ivOfficialRoom?.run officialIcon@{
            visibility = if (room.isOfficial == true) View.VISIBLE else View.GONE
        }

        // With clickable false the row is display-only: counter and arrow are hidden and no click
        // listener is set.
        if (clickable!!.not()) {
            holder.tvCounter?.run {
                gone()
            }

            holder.ivArrowRight?.run {
                gone()
            }
        } else {
            when {
                (room.unreadCount ?: 0) > 0 -> {
                    holder.tvCounter?.run {
                        visible()

                        text = room.unreadMessageFormat()
                    }
                }
                else -> {
                    holder.tvCounter?.run {
                        gone()
                    }
                }
            }

            holder.llContainer?.run {
                // Each bind sets a new listener capturing this row's room, so a recycled row
                // reports the room it now shows.
                setOnClickListener {
                    listener.onSelectedChatRoom(room)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.chat_list_item,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = chatList.size

    /**
     * Receives the room of a tapped row; it is only called when clickable is true.
     */
    interface OnChatRoomListAdapterInteractionListener {
        fun onSelectedChatRoom(chat: ChatRoom)
    }
}
