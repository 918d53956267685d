/*
 * Direct message list contract: paged loading, user presence updates and handling of incoming
 * comment events, which both View and Presenter declare.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.DirectMessage
import com.peldavik.sdk.chat.core.data.model.QUserPresence
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent

interface DirectMessageListView {
    interface View : BaseView<Presenter> {
        fun onSuccessLoadDirectMessageList(messages: List<DirectMessage>, isLoadMore: Boolean)
        fun onUpdateUserPresences(presences: List<QUserPresence>)
        /**
         * Returns a nullable DirectMessage, so callers must check for null.
         */
        fun getActiveDirectMessage(): DirectMessage?
        fun onHandlingIncomingMessage(event: PeldavikCommentReceivedEvent)
        fun onLoadDirectMessages()
        fun scrollToLatest()
    }

    interface Presenter : BasePresenter {
        /**
         * options is a String map whose keys the compiler does not check; isLoadMore defaults to
         * false.
         */
        fun onLoadDirectMessageList(options: Map<String, String>, isLoadMore: Boolean = false)
        fun onHandlingIncomingMessage(event: PeldavikCommentReceivedEvent)
    }
}
