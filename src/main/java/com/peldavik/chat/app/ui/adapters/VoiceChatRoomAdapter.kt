/*
 * Keeps an ordered list of voice-room participants and binds each one to a row showing avatar,
 * name, connection state and a badge from a cached profile. Callers push participants through
 * either addOrUpdate overload, which match entries by id and notify the RecyclerView of the exact
 * insert or change. Profiles arrive separately through addOrUpdateProfile, keyed by the hash of
 * the user id. When a row binds before its profile is cached, the listener is asked for that
 * user's badges, and the later addOrUpdateProfile call rebinds every row so the badge can appear.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.downloadProfileImage
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.setProfileImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.misc.PeldavikFileUtil
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.Participant

import android.util.Base64

class VoiceChatRoomAdapter(private val context: Context, private val listener: OnVoiceAdapterInteractionListener) : RecyclerView.Adapter<VoiceChatRoomAdapter.ViewHolder>() {

    /**
     * Backing list in display order; indexes here are the adapter positions passed to notify
     * calls, so every change must be paired with the matching notification.
     */
    private var data = mutableListOf<Participant>()
    /**
     * Profiles keyed by the hashCode of the user id string; bind looks up with
     * peldavikUserId.hashCode(), so a hit needs both sides to hash the same string.
     */
    private val listProfile = SparseArray<Profile>()

    /**
     * Linear scan from the last index down, returning the highest index whose id matches, or -1
     * when none does.
     */
    private fun findParticipantPosition(participant: Participant) : Int {
        (data.size - 1).downTo(0).forEach {
            if (data[it].id == participant.id) return it
        }

        return -1
    }

    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        private val llContainer: LinearLayout = row.findViewById<View>(R.id.ll_voice_user_container) as LinearLayout
        var civAvatar: ShapeableImageView? = row.findViewById<View>(R.id.civ_voice_avatar) as ShapeableImageView
        var tvIdentity: TextView? = row.findViewById<View>(R.id.tv_voice_identity) as TextView
        var tvConnected: TextView? = row.findViewById<View>(R.id.tv_voice_connected) as TextView
        var tvNotConnected: TextView? = row.findViewById<View>(R.id.tv_voice_not_connected) as TextView
        var ivBadge: ImageView? = row.findViewById<View>(R.id.iv_voice_badge) as ImageView

        fun bind(participant: Participant, listener: OnVoiceAdapterInteractionListener) {

            // A missing profile triggers a badge request for this one user on every bind until
            // addOrUpdateProfile stores it.
            val profile = listProfile[participant.peldavikUserId.hashCode()]
            if (profile == null) {
                listener.onGetUsersBadges(listOf(participant.peldavikUserId))
            }

            // Hides the badge when there is no profile or the profile has no badge, so a recycled
            // row from a badged participant is hidden for one without a badge.
            if (profile?.badge == null) ivBadge?.gone() else ivBadge?.visible()

            if (profile != null) {
                if (profile.badge != null) {
                    profile.iconBadged?.let {
                        // The icon string is encoded as URL-safe Base64 without line breaks to
                        // form a file name, so the same icon maps to the same cached file.
                        val badgeName = Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

                        val badgeFile = PeldavikFileUtil.generateAvatarFilePath(context, badgeName)

                        // Uses the cached file when it exists; otherwise downloads the icon and
                        // stores it under that name.
                        if (badgeFile.exists()) ivBadge?.setProfileImage(badgeFile)
                        else ivBadge?.downloadProfileImage(it, badgeName)
                    }
                }
            }
        }
    }

    /**
     * Appends an unknown participant at the end, or replaces a known one in place and keeps its
     * position.
     */
    fun addOrUpdate(item: Participant) {
        val pos = findParticipantPosition(item)
        if (pos == -1) {
            data.add(item)
            notifyItemInserted(data.size - 1)
        } else {
            data[pos] = item
            notifyItemChanged(pos)
        }
    }


    /**
     * A later entry with the same user hash replaces an earlier one; a full refresh follows
     * because any visible row may depend on the new profiles.
     */
    fun addOrUpdateProfile(listProfile: List<Profile>) {
        listProfile.forEach {
            this.listProfile.put(it.userId.hashCode(), it)
        }
        notifyDataSetChanged()
    }

    /**
     * Orders by peldavikUserId descending; equal participants compare as 0.
     */
    fun compare(item1: Participant, item2: Participant): Int {
        return if (item2 == item1) 0
        else item2.peldavikUserId.compareTo(item1.peldavikUserId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val participant = data[position]
        holder.bind(participant, listener)
        holder.civAvatar?.loadImage(participant.avatar)
        holder.tvIdentity?.text = participant.userName

        // Only an explicit true counts as connected; false and null both show the not-connected
        // label.
        if (participant.isConnectedToMeet == true) {
            holder.tvConnected?.visible()
            holder.tvNotConnected?.gone()
        } else {
            holder.tvConnected?.gone()
            holder.tvNotConnected?.visible()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.voice_chat_room_item,
                parent,
                false
            )
        )
    }

    /**
     * Deduplicates the batch by id, keeping the first occurrence, and appends new participants
     * whatever their state. A connected participant already listed moves to index 0, shifting rows
     * 0..pos-1 down by one, so 0..pos is refreshed: a connected match at pos 3 is removed,
     * reinserted at 0, and rows 0 to 3 rebound. Other known participants are replaced in place.
     */
    fun addOrUpdate(data: List<Participant>) {
        data.distinctBy { it.id }.forEach {
            val pos = findParticipantPosition(it)

            if (pos == -1) {
                this.data.add(it)
                notifyItemInserted(this.data.size - 1)
            } else {
                val shouldConnect = it.isConnectedToMeet == true
                this.data.removeAt(pos)
                if (shouldConnect) this.data.add(0, it)
                else this.data.add(pos, it)
                if (shouldConnect) notifyItemRangeChanged(0, pos + 1) else notifyItemChanged(pos)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Implemented by the host to load badges for users without a cached profile; badges only show
     * once profiles are passed to addOrUpdateProfile.
     */
    interface OnVoiceAdapterInteractionListener {
        fun onGetUsersBadges(userIds: List<String>)
    }
}
