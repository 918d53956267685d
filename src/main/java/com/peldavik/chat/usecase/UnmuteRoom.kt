/*
 * Unmutes a room by calling RoomRepository.unmuteRoom with roomId alone and passing the Boolean
 * stream and the observer to runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class UnmuteRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * roomId is not checked here, so an empty value reaches the repository unchanged.
     */
    fun execute(observer: DisposableObserver<Boolean>, roomId: String) {
        runObservableWithErrorResumeNext(
            observer,
            repository.unmuteRoom(roomId)
        )
    }
}
