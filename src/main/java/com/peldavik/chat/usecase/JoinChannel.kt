/*
 * Joins a channel inside a room. roomId and channelId go, in that order, to
 * ChannelRepository.join, and the Boolean outcome reaches the observer via
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class JoinChannel(
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        channelId: String
    ) {
        // Both ids are String, so swapping roomId and channelId would still compile; keep this
        // order.
        runObservableWithErrorResumeNext(observer, repository.join(roomId, channelId))
    }

}
