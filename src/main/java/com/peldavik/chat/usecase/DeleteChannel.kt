/*
 * Runs repository.delete(roomId, channelId) through runObservableWithErrorResumeNext, so the
 * Boolean result reaches the observer on the observer scheduler after at most one recovery retry.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class DeleteChannel(
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        channelId: String
    ) {
        runObservableWithErrorResumeNext(observer, repository.delete(roomId, channelId))
    }
}
