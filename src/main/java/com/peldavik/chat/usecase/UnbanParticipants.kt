/*
 * Lifts a ban on room participants by forwarding the payload and roomId to
 * RoomParticipantRepository.unban, then giving the Boolean stream and the observer to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class UnbanParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The repository call is evaluated before the helper runs, so an exception thrown while
     * building the observable propagates out of execute itself.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: UnBannedRoomParticipantRequestInterface,
        roomId: String
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.unban(payload, roomId)
        )
    }
}
