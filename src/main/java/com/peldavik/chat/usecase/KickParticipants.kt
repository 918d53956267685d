/*
 * Removes participants from a room. The kick payload and roomId go to
 * RoomParticipantRepository.kick, and its Boolean result is delivered through
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class KickParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: KickRoomParticipantsRequestInterface,
        roomId: String
    ) {
        // Mirrors InviteParticipants in argument order and runner. The repository method and the
        // payload contract are what differ.
        runObservableWithErrorResumeNext(
                observer, repository.kick(payload, roomId)
        )
    }

}
