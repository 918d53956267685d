/*
 * Runs repository.deleteAll(roomId) through the base class's resuming path. The subscription joins
 * the shared CompositeDisposable, so dispose() cancels it along with any pending retry.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class DeleteChannelByRoom (
    val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) :BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String
    ) {
        runObservableWithErrorResumeNext(observer, repository.deleteAll(roomId))
    }
}
