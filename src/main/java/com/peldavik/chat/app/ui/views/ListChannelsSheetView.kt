/*
 * Channel list sheet: filtered, paged channel loading, and loading online participants for a
 * channel list.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.Channel

interface ListChannelsSheetView {

    interface View : BaseView<Presenter> {
        fun onSuccessGetListChannels(channels: List<Channel>, isFirst: Boolean)
    }

    interface Presenter : BasePresenter {
        /**
         * isJoined, unread and isDefault are nullable, so null is a third state beside true and
         * false.
         */
        fun onGetListChannels(
            roomId: String,
            isLoadMore: Boolean,
            isJoined: Boolean?,
            keyword: String,
            unread: Boolean?,
            isDefault: Boolean?
        )

        fun onLoadOnlineParticipant(channels: List<Channel>)
    }
}
