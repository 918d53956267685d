/*
 * Binds a list of chat rooms into cards for a RecyclerView, each showing a banner, the room
 * picture, up to five member avatars, a badge, the title and a member count. ListAdapter diffs
 * each submitted list using the companion's callback, which matches rooms by id.
 * onCreateViewHolder inflates the same card layout for every row, and onBindViewHolder hands the
 * room at that position to ViewHolder.bind. When isHorizontalScrolling is set, bind also gives
 * each card a fixed width and a right margin so the cards sit side by side. Clicks are reported
 * through onItemClick with the bound room.
 */
package com.peldavik.chat.app.ui.v2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImageRooms
import com.peldavik.chat.domain.ChatRoom
import app.format.debug
import app.format.orDefault
import app.ui.getPluralString
import app.ui2.setOnDebouncedClick

class RoomsV2Adapter(
    val onItemClick: (ChatRoom) -> Unit,
    private val isHorizontalScrolling : Boolean = false
) : ListAdapter<ChatRoom, RoomsV2Adapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Rooms with the same id count as the same row, so a changed title shows up as a content
         * change rather than a remove and insert. Content equality relies on ChatRoom's equals.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ChatRoom>() {
            override fun areItemsTheSame(
                oldItem: ChatRoom,
                newItem: ChatRoom
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ChatRoom,
                newItem: ChatRoom
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_official_rooms, parent, false)
        )
    }

    /**
     * Copying into a new ArrayList means that a caller who mutates and resubmits the same
     * MutableList still gets a diff. ListAdapter ignores a list that is the very same instance as
     * its current one. A null list clears the adapter.
     */
    override fun submitList(list: MutableList<ChatRoom>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    inner class ViewHolder(val row: View) :
        RecyclerView.ViewHolder(row) {

        fun bind(item: ChatRoom) {
            // The layout params are replaced on every bind while the flag is set. Only the right
            // margin is non-zero, which spaces each card from the next.
            if (isHorizontalScrolling){
                val width = row.context.resources.getDimensionPixelSize(R.dimen._260sdp)
                val margin = row.context.resources.getDimensionPixelSize(R.dimen._14sdp)
                val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, margin, 0)
                row.findViewById<ConstraintLayout>(R.id.card_room).layoutParams = params
            }
            // The listener is set again on each bind, so a recycled row reports the room it now
            // shows and not the one it held before.
            itemView.setOnDebouncedClick(500L) {
                onItemClick(item)
            }
            row.findViewById<AppCompatImageView>(R.id.iv_background_item).loadImageRooms(item.gameInfo?.image?.banner)
            // Rooms from the chat API carry their picture in avatarUrl (RoomDataMapper.convertRoomListFromApi).
            row.findViewById<ShapeableImageView>(R.id.cv_chat_room).loadImageRooms(item.avatarUrl)

            val maxAvatar = 5

            val imageAvatars = listOf<ShapeableImageView>(
                row.findViewById<ShapeableImageView>(R.id.iv_member_1),
                row.findViewById<ShapeableImageView>(R.id.iv_member_2),
                row.findViewById<ShapeableImageView>(R.id.iv_member_3),
                row.findViewById<ShapeableImageView>(R.id.iv_member_4),
                row.findViewById<ShapeableImageView>(R.id.iv_member_5),
            )

            // Slot i is shown only when participantHighlights has a non-empty entry at index i.
            // For example, two highlights show slots 1 and 2 and hide slots 3 to 5. Entries past
            // the fifth are ignored.
            repeat(maxAvatar){
                imageAvatars[it].isVisible = item.participantHighlights?.getOrNull(it)?.isNotEmpty() == true
                item.participantHighlights?.getOrNull(it)?.let { highlight ->
                    if(highlight.isNotEmpty()) imageAvatars[it].loadImageRooms(highlight)
                }
            }

            // A null isOfficial counts as false and a null isPublic counts as true, so a room with
            // both null gets no badge. If isOfficial is true, the green tick is shown. If isPublic
            // and isOfficial are both false, the private icon is shown.
            val isGroupCall = item.isOfficial ?: false

            val isGroup = item.isPublic ?: true

            // The badge is hidden only for public rooms that are not official
            val isShowBadge = if (isGroup && !isGroupCall){
                false
            }else {
                true
            }

            val resDrawable = if (isGroupCall){
                com.peldavik.chat.R.drawable.ic_q_green_tick
            }else{
                com.peldavik.chat.R.drawable.ic_q_room_private
            }

            row.findViewById<AppCompatImageView>(R.id.iv_badge_room).run {
                isVisible = isShowBadge
                this.setBackgroundResource(R.drawable.ic_q_offline)
                setImageResource(resDrawable)
            }

            row.findViewById<AppCompatTextView>(R.id.tv_name_room).text = item.title
            // A null totalParticipant is shown as 1, which selects the singular label.
            row.findViewById<AppCompatTextView>(R.id.tv_count_member).text = row.context.getPluralString(
                item.totalParticipant.orDefault(1),
                R.string.label_total_count_member,
                R.string.label_total_count_members,
                (item.totalParticipant.orDefault(1).toString())
            )
            debug(item.totalParticipant.orDefault(1))
        }
    }
}
