/*
 * Declares the create-or-edit channel contract: the presenter takes room and channel through
 * onSetData, tracks changes, loads participants and creates, updates or deletes the channel. The
 * View receives results plus an enable flag for each action, loading state, change dialogs and
 * name validation errors.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.app.misc.ValidateName
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Participant

interface CreateChannelView {

    interface Presenter : BasePresenter {
        fun onSetData(room: ChatRoom?, channel: Channel?)
        fun onGetInvitedParticipant()
        fun onGetParticipants(roomId: String, isLoadMore: Boolean)
        fun getRoomAccess(): RoomChatAccessManagerImpl
        fun onValidateChannelChanges(isChanged: Boolean)
        /**
         * isFromParticipant is a nullable Boolean defaulting to false, so omitting it gives false,
         * while an explicit null is a third state.
         */
        fun onChangeChannelData(data: Channel?, isFromParticipant: Boolean? = false)
        fun onUpdateChannel()
        fun onCreateChannel()
        fun onDeleteChannel()
        fun onUpdateMemberChannel(participants: List<Participant>)
    }

    interface View : BaseView<Presenter> {
        fun onUpdateView(channel: Channel)
        /**
         * participantSize is a Long, while onSuccessGetParticipants passes a List whose size is an
         * Int.
         */
        fun onShowParticipant(isChanged: Boolean, participantSize: Long)
        fun onSuccessCreateChannel(channel: Channel)
        fun onSuccessUpdateChannel(channel: Channel)
        fun onSuccessDeleteChannel()
        fun onCloseActivity(delete: Boolean)
        fun onSuccessGetParticipants(res: List<Participant>, isLoadMore: Boolean)
        fun onShowDialogChangesChannel()
        fun onShowDialogChangesParticipant()
        fun onEnableCreateChannel(enable: Boolean)
        fun onEnableUpdateChannel(enable: Boolean)
        fun onEnableDeleteChannel(enable: Boolean)
        fun onShowLoading(show: Boolean)
        fun updateTitle()
        fun showErrorValidateName(validateName: ValidateName)
    }
}
