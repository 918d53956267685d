/*
 * Leaves a channel in a room, passing roomId then channelId to ChannelRepository.leave. The
 * Boolean outcome reaches the observer via runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class LeaveChannel(
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        channelId: String
    ) {
        // Uses the same argument order as JoinChannel. Both ids are String, so a swap would
        // compile unnoticed.
        runObservableWithErrorResumeNext(observer, repository.leave(roomId, channelId))
    }

}
