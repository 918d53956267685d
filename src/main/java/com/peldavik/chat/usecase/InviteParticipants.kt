/*
 * Invites participants to a room. execute sends the invite payload and roomId to
 * RoomParticipantRepository.invite, and a Boolean result reaches the observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class InviteParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: InviteRoomParticipantsRequestInterface,
        roomId: String
    ) {
        // The argument order payload, roomId matches execute's own order.
        // KickParticipantsFromChannel instead puts the ids before the payload.
        runObservableWithErrorResumeNext(
                observer, repository.invite(payload, roomId)
        )
    }

}
