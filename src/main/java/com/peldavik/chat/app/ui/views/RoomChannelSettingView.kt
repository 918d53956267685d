/*
 * Room channel settings: paged channel loading and channel deletion.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.Channel

interface RoomChannelSettingView {
    interface View : BaseView<Presenter> {
        fun onSuccessGetChannels(channels: List<Channel>, isLoadMore: Boolean)
        fun onSuccessDeleteChannel(channelId: String)
    }

    interface Presenter : BasePresenter {
        fun onGetChannels(roomId: String, isLoadMore: Boolean)
        /**
         * Deletion needs both channel and room ids, while onSuccessDeleteChannel returns only the
         * channelId.
         */
        fun onDeleteChannel(channelId: String, roomId: String)
    }
}
