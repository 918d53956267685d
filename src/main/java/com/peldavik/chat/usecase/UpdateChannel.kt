/*
 * Updates a channel in a room by sending roomId, channelId and the body to
 * ChannelRepository.update, then passing the resulting Channel stream and the observer to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.channel.UpdateChannelBodyRequest
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class UpdateChannel(
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * Unlike most use cases here, the observer receives a Channel rather than a Boolean, matching
     * the element type of the stream that update returns.
     */
    fun execute(
        observer: DisposableObserver<Channel>,
        roomId: String,
        channelId: String,
        payload: UpdateChannelBodyRequest
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.update(roomId, channelId, payload)
        )
    }
}
