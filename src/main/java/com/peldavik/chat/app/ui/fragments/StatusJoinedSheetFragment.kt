/*
 * Shows a bottom sheet that either resolves a chat room through StatusJoinedPresenter and then
 * opens it, or displays a suspended or banned notice for that room. A caller first configures it
 * with setData or one of the setStatusRoom overloads, plus setListener, and then shows it.
 * onPrepareView attaches the presenter, and onPrepare picks a path from the stored fields. The
 * presenter answers through the StatusJoinedView.View callbacks. These update chatRoom, forward it
 * to the gate and join listeners, and launch ChatRoomActivity or TeaserJoinActivity before
 * dismissing. Teardown through onDetachView calls onDismiss on both listeners.
 */
package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.callback2.OnDismissListener
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.presenters.StatusJoinedPresenter
import com.peldavik.chat.app.ui.v2.activities.TeaserJoinActivity
import com.peldavik.chat.app.ui.views.StatusJoinedView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.commons.ui.base.BaseBottomSheetFragment2
import com.peldavik.commons.ui.view.button.QButtonView
import com.peldavik.commons.ui.view.loading.QLoadingView
import app.error.AppError
import app.ui2.hide
import app.ui2.show
import app.format.StringUtils2

class StatusJoinedSheetFragment : BaseBottomSheetFragment2(R.layout.sheet_status_join_room),
    StatusJoinedView.View {
    /**
     * Room to open or describe. Presenter callbacks replace it, and onDetachView clears it only
     * when enableJoinRoom is set.
     */
    private var chatRoom: ChatRoom? = null
    private var gateListener: OnGateChatRoomListener? = null
    private var joinRoomListener: OnJoinRoomListener? = null
    private var presenter: StatusJoinedView.Presenter? = null
    /**
     * When setData sets this, onPrepare skips the presenter request and shows the suspended or
     * banned notice instead.
     */
    private var statusSuspendedOrBanned: StatusRoomJoinedItem? = null
    private var uniqueId: String? = null
    private var forceUpdateChatRoom: Boolean = false
    private var enableDGAdminCommunity: Boolean = false
    private var enableJoinRoom: Boolean = false
    private var isGotoLoginDGApp: Boolean = false
    /**
     * Channel id taken from the initial chatRoom in onPrepare, only when that id is non-null and
     * not 0. onShowSuspended and onSuccessGetRoom later write it back into the rooms they receive.
     */
    private var currentChannelId: Long? = null
    private var isGotoChatMenu: Boolean = true
    private var isFromChatList: Boolean = false

    /**
     * Reads fields stored by the setters, so those setters must run before the view is prepared.
     * Without a status it joins by room when isGotoLoginDGApp and enableJoinRoom are both true and
     * a room exists, otherwise joins by uniqueId under the same two flags, and otherwise asks the
     * presenter to resolve and open chatRoom. With a status, a non-null chatRoom gives the
     * suspended notice with an enter button and a null one gives the banned notice without it.
     */
    private fun onPrepare() {
        if (statusSuspendedOrBanned == null) {
            // onPrepareView already did this; the null check in onAttachView keeps a single
            // presenter.
            onAttachView()
            chatRoom?.let { data ->
                if (data.currentChannelId != null && data.currentChannelId != 0L) {
                    currentChannelId = data.currentChannelId
                }
            }
            if (isGotoLoginDGApp && enableJoinRoom && chatRoom != null) {
                presenter?.onJoinRoom(chatRoom ?: return)
            } else if (isGotoLoginDGApp && enableJoinRoom && !StringUtils2.isEmpty(uniqueId)) {
                presenter?.onJoinRoomByUniqueId(uniqueId)
            } else {
                presenter?.onGotoChatRoom(
                    chatRoom,
                    forceUpdateChatRoom,
                    enableDGAdminCommunity,
                    isFromChatList
                )

            }
        } else {
            chatRoom?.let {
                // The two fields are mutable properties and cannot be smart-cast, so ?: return
                // supplies non-null values here.
                onShowSuspended(statusSuspendedOrBanned ?: return, chatRoom ?: return)
                onHideLoading()
            } ?: kotlin.run {
                onShowBanned(statusSuspendedOrBanned ?: return)
                onHideLoading()
            }
        }
    }

    override fun gotoChatRoom(chatRoom: ChatRoom) {
        gateListener?.onDismiss()
        joinRoomListener?.onDismiss()
        // The fifth argument is isGotoChatMenu && !isFromChatList. With the chatRoom overload's
        // defaults (true, false) it is true, and any caller passing isFromChatList = true gets
        // false.
        ChatRoomActivity.launch(
            requireActivity(),
            chatRoom.toParcelable(),
            0,
            true,
            isGotoChatMenu && !isFromChatList,
            enableDGAdminCommunity
        )
        dismiss()
    }

    override fun gotoTeaserRoom(chatRoom: ChatRoom) {
        gateListener?.onDismiss()
        joinRoomListener?.onDismiss()

        TeaserJoinActivity.launch(
            requireActivity(),
            chatRoom.toParcelable(),
            chatRoom.participantHighlights,
            0,
            enableJoinRoom
        )
        dismiss()
    }

    /**
     * Creates and attaches a presenter only when none exists. Calls from onPrepareView, onPrepare
     * and onResume therefore share one instance until onDetachView clears it.
     */
    override fun onAttachView() {
        if (presenter == null) {
            presenter = StatusJoinedPresenter().apply {
                onAttach(this@StatusJoinedSheetFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onDetachView()
    }

    /**
     * Both this and onDestroy run onDetachView. The second run finds presenter already null but
     * calls onDismiss on the listeners again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDetachView()
    }

    /**
     * Dropping the presenter lets the next onAttachView build a fresh one. chatRoom is cleared
     * only in join mode, so a sheet that is not in join mode keeps its room.
     */
    override fun onDetachView() {
        gateListener?.onDismiss()
        joinRoomListener?.onDismiss()
        presenter?.onDestroy()
        presenter = null
        if (enableJoinRoom) {
            chatRoom = null
        }
    }

    /**
     * Shows the error text as a toast and closes; the listeners' own onError is not called from
     * here.
     */
    override fun onError(error: AppError) {
        appToast(error.message)
        gateListener?.onDismiss()
        joinRoomListener?.onDismiss()
        dismiss()
    }


    override fun onHideLoading() {
        requireView().findViewById<QLoadingView>(R.id.iv_loading)?.hide()
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_content_message)?.show()
    }

    override fun onPrepareView(view: View, savedInstanceState: Bundle?) {
        onAttachView()
        onPrepare()
    }

    override fun onResume() {
        super.onResume()
        onAttachView()
    }

    /**
     * The banned notice hides the enter button, so the sheet offers no way into the room.
     */
    override fun onShowBanned(status: StatusRoomJoinedItem) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_title)?.text = status.title
        requireView().findViewById<AppCompatTextView>(R.id.tv_message)?.text = status.body
        requireView().findViewById<QButtonView>(R.id.btn_enter_room)?.hide()
    }

    override fun onShowLoading() {
        requireView().findViewById<QLoadingView>(R.id.iv_loading)?.show()
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_content_message)?.hide()
    }

    override fun onShowSuspended(status: StatusRoomJoinedItem, chatRoom: ChatRoom) {
        // A non-zero incoming channel id is replaced by the one captured in onPrepare, if any.
        // A null or zero id is kept.
        if (chatRoom.currentChannelId != null && chatRoom.currentChannelId != 0L && currentChannelId != null) {
            chatRoom.currentChannelId = currentChannelId
        }
        // Stored so that the click handler below and later callbacks see the adjusted room. Both
        // listeners receive position 0.
        this.chatRoom = chatRoom
        gateListener?.onItemChange(this.chatRoom ?: return, 0)
        joinRoomListener?.onItemChange(this.chatRoom ?: return, 0)
        requireView().findViewById<AppCompatTextView>(R.id.tv_title)?.text = status.title
        requireView().findViewById<AppCompatTextView>(R.id.tv_message)?.text = status.body
        requireView().findViewById<QButtonView>(R.id.btn_enter_room)?.let { button ->
            button.show()
            button.setOnClickListener {
                // Falls back to the parameter when this.chatRoom has been cleared by onDetachView
                // in join mode.
                gotoChatRoom(this.chatRoom ?: chatRoom)
                gateListener?.onDismiss()
                joinRoomListener?.onDismiss()
                dismiss()
            }
        }
    }

    override fun onSuccessGetRoom(chatRoom: ChatRoom, status: String) {
        // Unlike onShowSuspended, this does not check that a channel id was captured. A room
        // arriving with id 42 when onPrepare captured none ends up with null, while ids that are
        // null or 0 stay as they are.
        if (chatRoom.currentChannelId != null && chatRoom.currentChannelId != 0L) {
            chatRoom.currentChannelId = currentChannelId
        }
        this.chatRoom = chatRoom
        gateListener?.onItemChange(this.chatRoom ?: return, 0)
        joinRoomListener?.onItemChange(this.chatRoom ?: return, 0)
    }

    /**
     * Only the join listener hears about the join, and the sheet stays open when shouldDismiss is
     * false.
     */
    override fun onSuccessJoinRoom(chatRoom: ChatRoom, status: String, shouldDismiss: Boolean) {
        joinRoomListener?.onSuccessJoinRoom(chatRoom, status)
        if (shouldDismiss) {
            joinRoomListener?.onDismiss()
            dismiss()
        }
    }

    /**
     * A status set here switches onPrepare to the notice path. A null room there means banned, and
     * a non-null room means suspended.
     */
    fun setData(
        status: StatusRoomJoinedItem,
        chatRoom: ChatRoom?,
        listener: OnGateChatRoomListener
    ) {
        statusSuspendedOrBanned = status
        this.chatRoom = chatRoom
        gateListener = listener
    }

    /**
     * The first listener stored wins, and later calls are ignored. An OnJoinRoomListener argument
     * resolves to the more specific overload instead, so it lands only in joinRoomListener.
     */
    fun setListener(listener: OnGateChatRoomListener) {
        if (gateListener == null) {
            gateListener = listener
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun setStatusRoom(
        joined: StatusRoomJoined? = null,
        chatRoom: ChatRoom? = null,
        isGotoChatMenu: Boolean = false
    ) {
        // Only chatRoom and isGotoChatMenu change here, and the other flags keep earlier values.
        // isGotoChatMenu defaults to false in this overload but to true in the chatRoom overload
        // with flags.
        this.chatRoom = chatRoom
        this.isGotoChatMenu = isGotoChatMenu
    }

    fun setListener(listener: OnJoinRoomListener) {
        if (joinRoomListener == null) {
            joinRoomListener = listener
        }
    }

    /**
     * onPrepare takes the join-by-id path only if isGotoLoginDGApp and enableJoinRoom are both
     * true, uniqueId is non-empty and chatRoom is still null, because a stored room is checked
     * first.
     */
    fun setStatusRoom(
        uniqueId: String,
        forceUpdateChatRoom: Boolean = true,
        enableDGAdminCommunity: Boolean = false,
        enableJoinRoom: Boolean = false,
        isGotoLoginDGApp: Boolean = false,
        isGotoChatMenu: Boolean = false
    ) {
        this.uniqueId = uniqueId
        this.forceUpdateChatRoom = forceUpdateChatRoom
        this.enableDGAdminCommunity = enableDGAdminCommunity
        this.enableJoinRoom = enableJoinRoom
        this.isGotoLoginDGApp = isGotoLoginDGApp
        this.isGotoChatMenu = isGotoChatMenu
    }

    fun setStatusRoom(
        chatRoom: ChatRoom?,
        forceUpdateChatRoom: Boolean = true,
        enableDGAdminCommunity: Boolean = false,
        enableJoinRoom: Boolean = false,
        isGotoLoginDGApp: Boolean = false,
        isGotoChatMenu: Boolean = true,
        isFromChatList: Boolean = false
    ) {
        this.chatRoom = chatRoom
        this.forceUpdateChatRoom = forceUpdateChatRoom
        this.enableDGAdminCommunity = enableDGAdminCommunity
        this.enableJoinRoom = enableJoinRoom
        this.isGotoLoginDGApp = isGotoLoginDGApp
        this.isGotoChatMenu = isGotoChatMenu
        this.isFromChatList = isFromChatList
    }

    /**
     * Only the join listener is asked to log in, so a sheet holding just a gate listener does
     * nothing here.
     */
    override fun onNavigateToLogin() {
        joinRoomListener?.onNeedLoginDGApp()
    }

    companion object {
        fun newInstance(): StatusJoinedSheetFragment {
            return StatusJoinedSheetFragment()
        }
    }

    /**
     * This sheet always reports position 0 to onItemChange.
     */
    interface OnGateChatRoomListener : OnDismissListener {
        fun onError(error: AppError)
        fun onItemChange(item: ChatRoom, position: Int)
    }

    /**
     * Extends the gate listener, so one object receives item changes and dismissal as well as join
     * results.
     */
    interface OnJoinRoomListener : OnGateChatRoomListener {
        fun onSuccessJoinRoom(chatRoom: ChatRoom, status: String)
        fun onNeedLoginDGApp()
    }
}
