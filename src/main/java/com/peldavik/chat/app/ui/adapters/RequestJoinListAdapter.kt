package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.Participant
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import annotations.Generated
import org.greenrobot.eventbus.Subscribe

class RequestJoinListAdapter(
    private val context: Context,
    private val listener: OnRequestJoinListAdapterInteractionListener,
    private val participantList: MutableList<Participant>
) : RecyclerView.Adapter<RequestJoinListAdapter.ViewHolder>() {

    private val checkedIds = mutableSetOf<Long>()

    private fun setItemChecked(holder: ViewHolder) {
        holder.btnAccept?.gone()
        holder.btnReject?.gone()
        holder.btnInviteChecked?.visible()
    }

    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        for (participant in participantList) {
            if (participant.peldavikUserId == event.user) {
                participant.needRefresh = participant.isOnline != event.isOnline
                participant.isOnline = event.isOnline
                break
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return participantList[position].id
    }

    fun updatePresence() {
        participantList.forEach {
            if (it.needRefresh) {
                notifyItemChanged(participantList.indexOf(it))
                it.needRefresh = false
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val participant = participantList[position]

        participant.run {

            holder.civAvatar?.loadImage(this.avatar)
            holder.tvParticipantName?.text = this.userName
            holder.tvParticipantLocation?.text = context.getString(R.string.label_jakarta)

            val isOnline = isOnline ?: false

            holder.tvOnlineStatus?.text = if (isOnline) {
                holder.ivOnlineCircle?.visible()
                holder.ivOfflineCircle?.gone()
                context.resources.getString(R.string.label_online)
            } else {
                holder.ivOnlineCircle?.gone()
                holder.ivOfflineCircle?.visible()
                context.resources.getString(R.string.label_offline)
            }

            if (this.id in checkedIds) {
                setItemChecked(holder)
            } else {
                holder.btnAccept?.visible()
                holder.btnReject?.visible()
                holder.btnInviteChecked?.gone()
            }
            holder.btnJoin?.gone()

            holder.btnAccept?.setOnClickListener {
                checkedIds.add(this.id)
                setItemChecked(holder)
                listener.onAcceptJoin(this)
            }

            holder.btnReject?.setOnClickListener {
                checkedIds.add(this.id)
                setItemChecked(holder)
                listener.onRejectJoin(this)
            }
        }
    }

    interface OnRequestJoinListAdapterInteractionListener {
        fun onAcceptJoin(participant: Participant)
        fun onRejectJoin(participant: Participant)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.friend_list_detail_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return participantList.size
    }

    @Generated
    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        private var llContainer: LinearLayout? = row.findViewById<View>(R.id.ll_friend_list_container) as LinearLayout
        var civAvatar: ShapeableImageView? = row.findViewById<View>(R.id.civ_avatar) as ShapeableImageView
        var tvParticipantName: TextView? = row.findViewById<View>(R.id.tv_friend_name) as TextView
        var tvParticipantLocation: TextView? = row.findViewById<View>(R.id.tv_friend_location) as TextView
        var btnJoin: TextView? = row.findViewById<View>(R.id.btn_invite_friend) as TextView
        var btnAccept: TextView? = row.findViewById<View>(R.id.btn_accept_friend) as TextView
        var btnReject: TextView? = row.findViewById<View>(R.id.btn_reject_friend) as TextView
        var btnInviteChecked: ImageButton? = row.findViewById<View>(R.id.btn_invite_friend_checked) as ImageButton
        var llOnlineLayout: LinearLayout? = row.findViewById<View>(R.id.ll_online_wrapper) as LinearLayout
        var ivOnlineCircle: ImageView? = row.findViewById<View>(R.id.iv_online_status) as ImageView
        var ivOfflineCircle: ImageView? = row.findViewById<View>(R.id.iv_offline_status) as ImageView
        var tvOnlineStatus: TextView? = row.findViewById<View>(R.id.tv_online_status) as TextView
        var llGameList: LinearLayout? = row.findViewById<View>(R.id.ll_game_list_container) as LinearLayout
    }
}
