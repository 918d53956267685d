/*
 * Marks messages of one channel in a room as read. execute forwards roomId and channelId, in that
 * order, to ChannelRepository.readMessageRoom and passes the stream and the observer to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class ReadMessageRoomChannel(
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * Neither id is checked here, so empty strings reach the repository unchanged.
     */
    fun execute(observer: DisposableObserver<Boolean>, roomId: String, channelId: String) {
        runObservableWithErrorResumeNext(
            observer,
            repository.readMessageRoom(roomId, channelId)
        )
    }
}
