package com.peldavik.chat.app.infrastructures.handlers

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import org.json.JSONObject

/**
 * Written for this build: no file held it. Only the members its caller (ChatRoomPresenter) uses.
 *
 * Watches the comments of one room for the room's system events and tells the listener: a
 * renamed room, members added or removed, an unbanned member (a custom "unbanned" payload).
 * Comments of other rooms, and any comment after detach, are ignored.
 */
class PeldavikChatRoomEventHandler(
    private var chatRoom: PeldavikChatRoom,
    private var listener: StateListener?
) {

    interface StateListener {
        fun onChatRoomNameChanged(roomName: String?)
        fun onChatRoomMemberAdded(member: PeldavikRoomMember?)
        fun onChatRoomMemberRemoved(member: PeldavikRoomMember?)
        fun onMemberUnbanned(payload: String)
        fun onChangeLastDelivered(commentId: Long)
        fun onChangeLastRead(commentId: Long)
        fun onUserTyping(user: String?, typing: Boolean)
    }

    fun setChatRoom(chatRoom: PeldavikChatRoom) {
        this.chatRoom = chatRoom
    }

    fun onGotComment(comment: PeldavikComment) {
        val stateListener = listener ?: return
        if (comment.roomId != chatRoom.id) return
        val payload = try {
            JSONObject(comment.extraPayload ?: return)
        } catch (e: Exception) {
            return
        }
        when (comment.type) {
            PeldavikComment.Type.SYSTEM_EVENT -> when (payload.optString("type")) {
                "change_room_name" -> {
                    val name = payload.optString("room_name")
                    chatRoom.name = name
                    stateListener.onChatRoomNameChanged(name)
                }
                "add_member", "join_room" -> stateListener.onChatRoomMemberAdded(member(payload))
                "remove_member", "left_room" -> stateListener.onChatRoomMemberRemoved(member(payload))
            }
            PeldavikComment.Type.CUSTOM ->
                if (payload.optString("type") == "unbanned") {
                    stateListener.onMemberUnbanned(payload.opt("content")?.toString() ?: "")
                }
            else -> Unit
        }
    }

    fun detach() {
        listener = null
    }

    private fun member(payload: JSONObject): PeldavikRoomMember = PeldavikRoomMember().apply {
        email = payload.optString("object_email")
        username = payload.optString("object_username")
    }
}
