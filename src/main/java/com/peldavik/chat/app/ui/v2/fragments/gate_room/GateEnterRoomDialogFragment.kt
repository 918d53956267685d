/*
 * Shows a transparent loading dialog that decides where an attempt to enter a chat room leads. On
 * view creation it attaches a GateEnterRoomPresenter and asks it either to fetch the room and
 * channel or to route straight to the room. The presenter answers through the View callbacks,
 * which launch the chat room, the teaser-join screen or the not-found screen, or hand errors,
 * suspension and bans to the OnGateEnterRoomListener. setData must run before the view is created,
 * because onPrepareView reads the room and flags it stores. The presenter and listener are
 * released in onDestroy.
 */
package com.peldavik.chat.app.ui.v2.fragments.gate_room

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.v2.activities.TeaserJoinActivity
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoinedItem
import app.format.orZero
import app.ui.showFragmentToast
import app.callback2.OnDismissListener
import app.error.AppError
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity
import timber.log.Timber

class GateEnterRoomDialogFragment : DialogFragment(R.layout.layout_loading_dialog),
    GateEnterRoomView.View {

    private var listener: OnGateEnterRoomListener? = null
    private var chatRoom: ChatRoom? = null
    private var enableDGAdminCommunity = false
    private var isInvitationRoom = false
    private var isGotoChatMenu = true
    private var isFromChatList = false
    private var presenter: GateEnterRoomView.Presenter? = null
    /**
     * Created on first use and reused on later calls to showSuspendedOrBanned.
     */
    private var suspendedOrBannedSheet: StatusJoinedSheetFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The presenter must exist before onPrepareView, whose presenter?. calls would otherwise
        // do nothing.
        onAttachView()
        onPrepareView()
    }

    private fun onPrepareView() {
        val room = chatRoom
        // A null room, from setData never being called or being given null, dismisses with a toast
        // and never reaches the presenter.
        if (room == null) {
            onDismiss()
            showFragmentToast("Something is wrong")
            return
        }
        // A null channel id becomes 0 through orZero and goes straight to gotoChatRoom. With
        // channel id 5 and a caller outside the chat list, the room id and "5" are fetched first.
        // Callers from the chat list always go direct.
        if (!isFromChatList && room.currentChannelId.orZero() > 0) {
            presenter?.onGetRoomAndChannel(room.id.toString(), room.currentChannelId.toString())
        } else {
            presenter?.gotoChatRoom(
                room,
                isFromChatList,
                enableDGAdminCommunity,
                isInvitationRoom
            )
        }
    }

    override fun gotoNotFoundView() {
        listener?.onDismiss()
        // The listener is dismissed before the launch, so it is dismissed even if the launch
        // fails.
        try {
            val intent = Intent(context, ErrorNotFoundActivity::class.java)
            requireActivity().startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    override fun onAttachView() {
        val p = presenter
        // Guards against onResume creating a second presenter while one is attached.
        if (p != null) return
        presenter = GateEnterRoomPresenter()
        presenter?.onAttach(this)
    }

    /**
     * Runs from onDestroy and drops the presenter, listener and sheet references after a last
     * dismiss notice.
     */
    override fun onDetachView() {
        presenter?.onDestroy()
        presenter = null
        listener?.onDismiss()
        listener = null
        suspendedOrBannedSheet = null
    }

    override fun onGotoChatRoom(chatRoom: ChatRoom, channel: Channel?) {
        // Replaces the room given to setData with the one the presenter resolved.
        this.chatRoom = chatRoom

        ChatRoomActivity.launch(
            requireActivity(),
            chatRoom.toParcelable(toChannelId = channel?.id),
            isFromDeeplink = true,
            isFromGotoChatRoom = isGotoChatMenu && !isFromChatList,
            enableDGAdminCommunity = enableDGAdminCommunity,
            currentChannel = channel
        )
        onDismiss()
    }

    override fun onGotoTeaserJoinRoom(chatRoom: ChatRoom) {
        this.chatRoom = chatRoom
        TeaserJoinActivity.launch(
            requireContext(),
            parcelable = chatRoom.toParcelable(),
            participants = chatRoom.participantHighlights,
            isInvitation = isInvitationRoom
        )
        onDismiss()
    }

    override fun onError(error: AppError) {
        listener?.onError(error)
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    override fun onShowSuspended(chatRoom: ChatRoom, status: StatusRoomJoinedItem) {
        listener?.showSuspendedOrBanned(status, chatRoom)
    }

    override fun onShowBanned(status: StatusRoomJoinedItem) {
        listener?.showSuspendedOrBanned(status, null)
    }

    /**
     * The listener always receives position 0 here.
     */
    override fun onSuccessGetRoom(chatRoom: ChatRoom) {
        this.chatRoom = chatRoom
        listener?.onItemChange(chatRoom, 0)
    }

    override fun onResume() {
        super.onResume()
        onAttachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDetachView()
    }

    fun setData(
        chatRoom: ChatRoom?,
        enableDGAdminCommunity: Boolean = false,
        isInvitationRoom: Boolean = false,
        isGotoChatMenu: Boolean = true,
        isFromChatList: Boolean = false,
        listener: OnGateEnterRoomListener
    ) {
        this.chatRoom = chatRoom
        this.enableDGAdminCommunity = enableDGAdminCommunity
        this.isInvitationRoom = isInvitationRoom
        this.isGotoChatMenu = isGotoChatMenu
        this.isFromChatList = isFromChatList
        this.listener = listener
    }

    fun showSuspendedOrBanned(
        fragmentManager: FragmentManager,
        status: StatusRoomJoinedItem,
        room: ChatRoom? = null
    ) {
        if (suspendedOrBannedSheet == null) suspendedOrBannedSheet = StatusJoinedSheetFragment()
        suspendedOrBannedSheet?.let {
            // An instance still added from an earlier call is dismissed before it gets new data
            // and is shown again.
            if (it.isVisible || it.isAdded) it.dismiss()
        }
        suspendedOrBannedSheet?.setData(status, room, object :
            StatusJoinedSheetFragment.OnGateChatRoomListener {
            // Errors and item changes from the sheet are ignored. Only its dismissal reaches this
            // dialog's listener.
            override fun onError(error: AppError) {
            }

            override fun onDismiss() {
                listener?.onDismiss()
            }

            override fun onItemChange(item: ChatRoom, position: Int) {
            }
        })
        suspendedOrBannedSheet?.show(fragmentManager, suspendedOrBannedSheet?.tag)
    }

    /**
     * Implemented by the host, which receives every result this dialog does not handle itself.
     */
    interface OnGateEnterRoomListener : OnDismissListener {
        fun onError(error: AppError)
        fun onItemChange(item: ChatRoom, position: Int)
        fun showSuspendedOrBanned(status: StatusRoomJoinedItem, room: ChatRoom?)
    }

    companion object {
        const val TAG = "GateEnterRoomDialogFragmentTag"
    }
}
