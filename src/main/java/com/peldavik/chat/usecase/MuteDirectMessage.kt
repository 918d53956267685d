/*
 * Mutes a direct-message conversation described by a MuteDirectMessageRequestInterface payload.
 * DirectMessageRepository.mute receives it, and the Boolean result goes to the observer through
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.MuteDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class MuteDirectMessage(
    val repository: DirectMessageRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * There is no id parameter, so whatever identifies the conversation must travel inside
     * payload.
     */
    fun execute(observer: DisposableObserver<Boolean>, payload: MuteDirectMessageRequestInterface) {

        runObservableWithErrorResumeNext(observer, repository.mute(payload))
    }

}
