/*
 * Handles a join tap on a room invitation by building a ChatRoom from the captured invitation
 * fields and passing it to the adapter listener's onClickJoinRoom. isMuted is always false in the
 * room built here.
 */
package com.peldavik.chat.app.ui.adapters

import com.peldavik.chat.domain.ChatRoom
import kotlin.jvm.internal.Lambda

internal class InviteRoomJoin(
    private val adapter: ChatAdapter,
    private val roomId: Long,
    private val uniqueId: String,
    private val roomName: String,
    private val invitationUrl: String,
    private val avatar: String,
    private val isPublic: Boolean,
    private val isAlreadyJoined: Boolean,
    private val isOfficial: Boolean
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The first four arguments are positional, so their order must follow ChatRoom's
        // constructor.
        adapter.listener.onClickJoinRoom(
            ChatRoom(
                roomId,
                uniqueId,
                roomName,
                invitationUrl,
                avatarUrl = avatar,
                isPublic = isPublic,
                isAlreadyJoin = isAlreadyJoined,
                isOfficial = isOfficial,
                isMuted = false
            )
        )
    }
}
