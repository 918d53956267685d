/*
 * Runs repository.generateInvitationId(roomId) through the base class's retrying path and hands
 * the String result to the observer on the observer scheduler. Errors other than 400, 401 and 429
 * go straight to onError.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class GenerateInvitationId(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<String>,
        roomId: String
    ){
        runObservableWithErrorResumeNext(observer, repository.generateInvitationId(roomId))
    }
}
