package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class UnMuteDirectMessage(
    val repository: DirectMessageRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * Pairs with StatusMuteDirectMessage, which looks up by peldavikUserId, while this call takes a
     * request payload for unmute.
     */
    fun execute(observer: DisposableObserver<Boolean>, payload: UnmuteDirectMessageRequestInterface) {
        runObservableWithErrorResumeNext(
            observer,
            repository.unmute(payload)
        )
    }
}
