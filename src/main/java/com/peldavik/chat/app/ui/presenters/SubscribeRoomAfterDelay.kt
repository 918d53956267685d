package com.peldavik.chat.app.ui.presenters

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Suspends for delayMillis, then subscribes the room through the Pusher API singleton and records
 * it in the presenter's joinedChannels; only a failure while recording is caught and logged, while
 * a subscribe failure propagates.
 */
internal suspend fun subscribeRoomAfterDelay(delayMillis: Long, room: PeldavikChatRoom, presenter: MainServicePresenter) {
    delay(delayMillis)
    PeldavikPusherApi.getInstance().subscribeChatRoom(room)
    try {
        presenter.joinedChannels.add(room)
    } catch (err: Exception) {
        Timber.e(err)
    }
}
