/*
 * Presenter-only contract with no View: chat-room auth, plus voice and conference call control by
 * String room id.
 */
package com.peldavik.chat.app.ui.views

interface MainServiceView {

    interface Presenter : BasePresenter {
        fun onAuthChatRoom()
        fun onStartVoiceCall(roomId: String)
        fun onEndVoiceCall(roomId: String)
        fun onStartConferenceCall(roomId: String)
    }
}
