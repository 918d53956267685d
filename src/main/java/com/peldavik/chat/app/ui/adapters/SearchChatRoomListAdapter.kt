package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.domain.ChatRoom

import annotations.Generated

internal class SearchChatRoomListAdapter(
    private val context: Context,
    private val listener: OnSearchChatRoomListAdapterInteractionListener,
    private val chatRooms: List<ChatRoom>,
    private val userData: UserData,
) : RecyclerView.Adapter<SearchChatRoomListAdapter.ViewHolder>() {
    
    interface OnSearchChatRoomListAdapterInteractionListener {
        fun onClickJoinRoom(chatRoom: ChatRoom)
    }
    
    @Generated
    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        var ivIconRecommendationGame: ImageView? =
            row.findViewById<View>(R.id.iv_icon_recommendation_game) as ImageView
        var tvNameRecommendationName: TextView? =
            row.findViewById<View>(R.id.tv_game_recom_name) as TextView
        var tvRoomMaker: TextView? =
            row.findViewById<View>(R.id.tv_room_maker) as TextView
        var tvLocation: TextView? =
            row.findViewById<View>(R.id.tv_location) as TextView
        var tvMembersCount: TextView? =
            row.findViewById<View>(R.id.tv_members_count) as TextView
        var tvAvailabilityCount: TextView? =
            row.findViewById<View>(R.id.tv_availability_count) as TextView
        var btnJoinRoom: TextView? =
            row.findViewById<View>(R.id.btn_join_room) as TextView
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chatRoom = chatRooms[position]
        
        holder.ivIconRecommendationGame?.loadImage(chatRoom.avatarUrl)
        holder.tvNameRecommendationName?.text = chatRoom.title
        holder.tvRoomMaker?.text = context.getString(R.string.chat_by, chatRoom.creator)
        holder.tvLocation?.text = chatRoom.region
        holder.tvMembersCount?.text = chatRoom.totalParticipant.toString()
        holder.tvAvailabilityCount?.text = chatRoom.totalAvailableMembers.toString()
        
        if (chatRoom.isJoined == true) {
            holder.btnJoinRoom?.text = context.resources.getString(R.string.label_joined)
            holder.btnJoinRoom?.isClickable = false
            holder.btnJoinRoom?.text = context.resources.getString(R.string.label_joined)
            holder.btnJoinRoom?.backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorBorderGrey)
        } else {
            holder.btnJoinRoom?.text = context.resources.getString(R.string.label_join)
            holder.btnJoinRoom?.isClickable = true
            holder.btnJoinRoom?.backgroundTintList = null
            holder.btnJoinRoom?.setOnClickListener {
                listener.onClickJoinRoom(chatRoom)
                if (!userData.getDGAccessToken().isNullOrBlank()) {
                    holder.btnJoinRoom?.text = context.resources.getString(R.string.label_joining)
                    holder.btnJoinRoom?.isClickable = false
                }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.room_recommendation_list_card, parent, false)
        return ViewHolder(view)
    }
    
    override fun getItemCount(): Int = chatRooms.size
}
