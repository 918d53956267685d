/*
 * Shows room participants as RecyclerView rows and sends row actions to an optional listener. Each
 * bind sets the avatar, name style, the optional labels and the online dot, then picks one action
 * mode from the enable flags. The host can change memberList, the join-request and option-menu
 * flags, and participants' isOnline and canChat fields after the adapter is built. None of these
 * setters or the presence handler calls a notify method, so rows already on screen only change
 * when they are bound again.
 */
package com.peldavik.chat.app.ui.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.ui.view.button.QButtonView
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import android.widget.TextView
import org.greenrobot.eventbus.Subscribe

/**
 * Every enable and need flag is a nullable Boolean compared with == true, so null behaves like
 * false. needLabelCreator is the only flag that defaults to true. Only whether applyStyleText is
 * null matters; its value is never read.
 */
class RoomMemberListAdapter(
    private val context: Context,
    private var memberList: List<Participant>,
    private val selectedMembers: MutableList<Participant>? = null,
    private val userData: UserData,
    private val listener: OnRoomMemberListAdapterInteractionListener? = null,
    private var enableOptionMenuMember: Boolean? = false,
    private val enableInvitationMember: Boolean? = false,
    private val enableUnBannedMember: Boolean? = false,
    private val enableUnBlockedMember: Boolean? = false,
    private val enableLabelSuspendedMember: Boolean? = false,
    private var enableJoinRequestRoom: Boolean? = false,
    private var enableClickItem: Boolean? = false,
    private val applyStyleText: Int? = null,
    private val needOnlineStatus: Boolean? = false,
    private val needFullName: Boolean? = false,
    private val needLabelCreator: Boolean? = true,
) : RecyclerView.Adapter<RoomMemberListAdapter.ViewHolder>() {

    /**
     * Each callback gets the participant of the row whose control was used.
     */
    interface OnRoomMemberListAdapterInteractionListener {
        fun onSelectedParticipant(p: Participant)
        fun onUnselectedParticipant(p: Participant)
        fun onParticipantAction(p: Participant)
        fun onUnBanParticipant(p: Participant)
        fun onUnBlockParticipant(p: Participant)
        fun onAcceptJoinRequest(p: Participant)
        fun onIgnoreJoinRequest(p: Participant)
        fun onClickItemParticipant(p: Participant)
    }

    /**
     * Child views are looked up again with findViewById on every bind and in every handler.
     */
    inner class ViewHolder(private val row: View) : RecyclerView.ViewHolder(row) {

        /**
         * Set on each bind and read only to choose the status drawable.
         */
        private var isMe = false

        fun bind(p: Participant) {
            row.apply {
                val isParticipantOnline = p.isOnline == true
                isMe = p.peldavikUserId == userData.peldavikUserId
                // The current user's row always gets the online drawable. For example, another
                // user with isOnline null gets the offline circle, but your own row with isOnline
                // false still gets the online circle.
                val onlineStatus = if (!isParticipantOnline && !isMe) {
                    R.drawable.offline_circle_background
                } else {
                    R.drawable.online_circle_background
                }

                // The order decides the style. If applyStyleText is non-null and the user is
                // offline while needFullName is true, the result is SemiBold. The same case with
                // the user online is Medium.
                val textStyle = if (applyStyleText != null && isParticipantOnline) {
                    R.style.Chat_Text_Medium_Medium
                } else if (needFullName == true) {
                    R.style.Chat_Text_Medium_SemiBold
                } else {
                    R.style.Chat_Text_Medium_Medium_DarkGrey
                }

                findViewById<ShapeableImageView>(R.id.civ_avatar).loadImage(p.avatar)

                findViewById<AppCompatTextView>(R.id.tv_member_user_name).apply {
                    text = p.userName
                    TextViewCompat.setTextAppearance(this, textStyle)
                }
                findViewById<TextView>(R.id.tv_member_full_name).apply {
                    text = p.fullName
                    // The full name is shown only when it is asked for and is non-empty, so blank
                    // names do not leave an empty line.
                    visibility = if(needFullName == true && p.fullName.isNotEmpty()) View.VISIBLE else View.GONE
                }
                findViewById<AppCompatTextView>(R.id.tv_is_creator).apply {
                    visibility = if (p.isCreator() && needLabelCreator == true) View.VISIBLE else View.GONE
                }
                // The drawable is loaded even when the icon is hidden, so it is correct if
                // needOnlineStatus is ever enabled.
                findViewById<AppCompatImageView>(R.id.iv_member_status).run {
                    visibility = if(needOnlineStatus == true) View.VISIBLE else View.GONE
                    loadImage(onlineStatus)
                }
                // This depends only on the adapter flag, so with the flag on every row shows the
                // suspended label.
                findViewById<AppCompatTextView>(R.id.tv_is_suspended).apply {
                    visibility = if (enableLabelSuspendedMember == true) View.VISIBLE else View.GONE
                }
                when {

                    // Only the first true flag in this order runs. With invitation and option menu
                    // both on, only the checkbox is set up. With no flag true, no action control
                    // is touched.
                    enableInvitationMember == true -> handleInvitationMember(p)
                    enableOptionMenuMember == true -> handleOptionMenuMember(p)
                    enableUnBannedMember == true -> handleUnbannedMember(p)
                    enableUnBlockedMember == true -> handleUnblockedMember(p)
                    enableJoinRequestRoom == true -> handleJoinRequestRoom(p)
                    enableClickItem == true -> handleClickItemParticipant(p)
                }
            }
        }

        /**
         * The check reads the UserData singleton, not the userData passed to the adapter, and
         * ignores taps on the user's own row.
         */
        private fun handleClickItemParticipant(p: Participant){
            row.apply {
                findViewById<LinearLayoutCompat>(R.id.container)?.setOnClickListener {
                    if (UserData.getInstance().peldavikUserId != p.peldavikUserId){
                        listener?.onClickItemParticipant(p)
                    }
                }

            }
        }

        /**
         * Hides the join-request buttons that the join-request mode shows. The creator gets no
         * option button, so the creator cannot be picked for member actions.
         */
        private fun handleOptionMenuMember(p: Participant) {
            row.apply {
                findViewById<QButtonView>(R.id.btn_accept_join_room_request).gone()
                findViewById<QButtonView>(R.id.btn_ignore_join_room_request).gone()
                findViewById<AppCompatImageButton>(R.id.btn_member_option).apply {
                    visibility = if (!p.isCreator()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
                findViewById<AppCompatImageButton>(R.id.btn_member_option).setOnClickListener {
                    listener?.onParticipantAction(p)
                }
            }
        }

        /**
         * This mode is the inverse of the option-menu mode: it shows accept and ignore and hides
         * the option button.
         */
        private fun handleJoinRequestRoom(p: Participant) {
            row.apply {
                findViewById<QButtonView>(R.id.btn_accept_join_room_request).visible()
                findViewById<QButtonView>(R.id.btn_ignore_join_room_request).visible()
                findViewById<AppCompatImageButton>(R.id.btn_member_option).gone()
                findViewById<QButtonView>(R.id.btn_accept_join_room_request).setOnClickListener {
                    listener?.onAcceptJoinRequest(p)
                }

                findViewById<QButtonView>(R.id.btn_ignore_join_room_request).setOnClickListener {
                    listener?.onIgnoreJoinRequest(p)
                }
            }
        }

        /**
         * Only makes the unblock button visible. Other action controls keep whatever visibility
         * they already have.
         */
        private fun handleUnblockedMember(p: Participant) {
            row.apply {
                findViewById<QButtonView>(R.id.btn_unblocked_member).visible()
                findViewById<QButtonView>(R.id.btn_unblocked_member).setOnClickListener {
                    listener?.onUnBlockParticipant(p)
                }
            }
        }

        /**
         * Like the unblock handler, it shows its button without hiding other controls.
         */
        private fun handleUnbannedMember(p: Participant) {
            row.apply {
                findViewById<QButtonView>(R.id.btn_unban_member).visible()
                findViewById<QButtonView>(R.id.btn_unban_member).setOnClickListener {
                    listener?.onUnBanParticipant(p)
                }
            }
        }

        private fun handleInvitationMember(p: Participant) {
            row.apply {
                findViewById<MaterialCheckBox>(R.id.cb_invite_member).apply {
                    // The previous listener is detached and isChecked is assigned before the
                    // listener is attached, so bind does not update canChat or call the
                    // selection callbacks.
                    setOnCheckedChangeListener(null)
                    isChecked = (p.canChat == true || p.isCreator())
                    // A toggle writes canChat on the Participant held in memberList, so a later
                    // rebind restores the same check state. With a null listener, run is skipped,
                    // so neither canChat nor any callback changes.
                    setOnCheckedChangeListener { view, isChecked ->
                        if (isChecked) {
                            listener?.run {
                                p.canChat = true
                                this.onSelectedParticipant(p)
                            }
                        } else {
                            listener?.run {
                                p.canChat = false
                                this.onUnselectedParticipant(p)
                            }
                        }
                    }
                    visibility = if (!p.isCreator()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * This runs as a greenrobot EventBus subscriber and changes only data. The loop stops at the
     * first id matching event.user, so the own-row update happens only for entries before or at
     * that match. For example, with [A, me, B] and an event for A, the loop breaks at A and "me"
     * is left unchanged.
     */
    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        for (item in memberList) {
            if (item.peldavikUserId == userData.peldavikUserId) {
                item.isOnline = true
            }

            if (item.peldavikUserId == event.user) {
                item.isOnline = event.isOnline
                break
            }
        }
    }

    /**
     * Switches between the option-menu and join-request modes. Because invitation is checked first
     * in bind, an enabled invitation mode still overrides both.
     */
    fun setStateJoinRequestRoom(enable: Boolean) {
        this.enableOptionMenuMember = !enable
        this.enableJoinRequestRoom = enable
    }

    /**
     * Replaces the contents of the caller's list in place and does nothing when selectedMembers is
     * null. bind never reads this list.
     */
    fun updateSelectedMember(newSelected: List<Participant>) {
        selectedMembers?.run {
            clear()
            addAll(newSelected)
        }
    }

    /**
     * bind itself calls nothing that needs API 23. The annotation only limits who may call this
     * method directly.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(memberList[position])
    }

    /**
     * Passing parent with attachToRoot false applies the row's layout params and leaves attaching
     * to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_room_member, parent, false)
        )
    }

    /**
     * Counts the current memberList, which updateMemberList may have replaced.
     */
    override fun getItemCount(): Int = memberList.size

    /**
     * Swaps the reference only. The old list is not copied or changed.
     */
    fun updateMemberList(newMemberList: List<Participant>) {
        memberList = newMemberList
    }
}
