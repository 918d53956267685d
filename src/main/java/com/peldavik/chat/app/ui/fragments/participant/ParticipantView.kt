/*
 * Defines the contract between the participant screen and its presenter. The view hands over the
 * room, channel and selection through onSetData and asks for pages with onGetParticipant. The
 * presenter answers through onLoading and onSuccessGetParticipant.
 */
package com.peldavik.chat.app.ui.fragments.participant

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant

class ParticipantView {
    interface Presenter : BasePresenter {
        fun onSetData(room: ChatRoom?, channel: Channel?, selectedParticipant: List<Participant>)
        fun onGetParticipant(query: String, isRefresh: Boolean)
    }

    interface View : BaseView<Presenter> {
        fun onLoading(isLoading: Boolean)
        fun onSuccessGetParticipant(participant: DataCollection<List<Participant>>, isRefresh: Boolean)
    }
}
