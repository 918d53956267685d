/*
 * Friend invitation contract: the presenter loads friends, sends invites and fetches room info,
 * and the view receives each result.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.data.payload.api.participant.InviteRoomParticipantsBodyRequest
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Friend

interface InviteFriendsView {

    interface Presenter : BasePresenter {
        fun onGetFriends(options: Map<String, String>, search: String)
        /**
         * index is nullable with a default of -1, so callers may pass a position, nothing (giving
         * -1) or null; onSuccessInvite and onFailedInvite also take Int?.
         */
        fun onSendInvite(
            request: InviteRoomParticipantsBodyRequest,
            channelId: String,
            index: Int? = -1
        )

        fun onGetRoomInfo(roomId: String)
    }

    interface View : BaseView<Presenter> {
        fun onSuccessGetFriends(users: List<Friend>, isFirst: Boolean, isEmpty: Boolean)
        fun onSuccessInvite(index: Int?)
        fun onFailedInvite(error: Error, index: Int?)
        fun onSuccessGetRoomInfo(room: ChatRoom?)
    }
}
