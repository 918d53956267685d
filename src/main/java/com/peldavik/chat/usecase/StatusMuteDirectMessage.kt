package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class StatusMuteDirectMessage(
    val repository: DirectMessageRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * peldavikUserId goes straight to statusMute, with no trimming and no check for an empty value.
     */
    fun execute(observer: DisposableObserver<Boolean>, peldavikUserId: String) {
        runObservableWithErrorResumeNext(
            observer,
            repository.statusMute(peldavikUserId)
        )
    }
}
