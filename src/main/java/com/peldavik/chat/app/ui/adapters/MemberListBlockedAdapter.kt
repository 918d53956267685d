/*
 * Lists blocked members with an avatar, a user name, an optional full name and an unblock button
 * that is always shown. Taps on the avatar, the user name or the full name report the user through
 * onClickUser. The unblock button reports the user and the holder's current position through
 * onUnBlockUser. The adapter never changes userList itself, so removing an unblocked row falls to
 * whoever owns that list.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.User

class MemberListBlockedAdapter(
        private var context: Context,
        private var userList: List<User>,
        private var userData: UserData,
        private val listener : OnMemberListBlockedAdapterInteractionListener? = null
): RecyclerView.Adapter<MemberListBlockedAdapter.ViewHolder>() {
    interface OnMemberListBlockedAdapterInteractionListener {
        fun onClickUser(user: User)
        fun onUnBlockUser(user: User, position: Int)
    }

    inner class ViewHolder(row: View): RecyclerView.ViewHolder(row) {
        var civAvatar: ShapeableImageView? = row.findViewById(R.id.civ_avatar) as ShapeableImageView

        var tvMemberUserName: TextView? = row.findViewById(R.id.tv_member_user_name) as TextView

        var tvMemberFullName: TextView? = row.findViewById(R.id.tv_member_full_name) as TextView

        var btnUnBlocked: TextView? = row.findViewById<TextView>(R.id.btn_unblocked_member)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = userList[position]
        holder.civAvatar?.let { it.loadImage(item.avatar) }
        // Hidden when the full name is null or empty, so only the user name shows. It is set on
        // each bind so that a recycled row does not keep another user's visibility.
        holder.tvMemberFullName?.isVisible = item.fullName.isNullOrEmpty().not()
        holder.tvMemberFullName?.text = item.fullName
        holder.tvMemberUserName?.text = item.userName

        holder.btnUnBlocked?.visible()
        holder.btnUnBlocked?.setOnClickListener {
            // adapterPosition is read when the click happens, not captured at bind time, so it
            // stays correct after earlier rows are inserted or removed. It is NO_POSITION (-1) if
            // the holder is no longer tied to an item.
            listener?.onUnBlockUser(item, holder.adapterPosition)
        }

        holder.civAvatar?.setOnClickListener {
            listener?.onClickUser(item)
        }

        holder.tvMemberUserName?.setOnClickListener {
            listener?.onClickUser(item)
        }

        holder.tvMemberFullName?.setOnClickListener {
            listener?.onClickUser(item)
        }

        // The style is applied in code on every bind, which overrides the text appearance the
        // layout gives the user name.
        holder.tvMemberUserName?.let { TextViewCompat.setTextAppearance(it, R.style.Chat_Text_Medium_SemiBold) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_room_member, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * The user's id becomes the item id. RecyclerView consults it only when stable ids are
     * enabled.
     */
    override fun getItemId(position: Int): Long {
        return userList[position].usersId.toLong()
    }

    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
