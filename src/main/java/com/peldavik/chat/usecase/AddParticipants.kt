/*
 * Adds participants to a room. execute forwards the payload and room id to
 * RoomParticipantRepository.add and runs the returned Boolean Observable for the given observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class AddParticipants (
        val repository: RoomParticipantRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * The order is payload first, then roomId, which is the reverse of the channel participant use
     * cases, where the ids come first.
     */
    fun execute(
            observer: DisposableObserver<Boolean>,
            payload: AddRoomParticipantsRequestInterface,
            roomId: String
    ) {

        runObservableWithErrorResumeNext(observer,
            repository.add(
                payload = payload,
                roomId = roomId
            )
        )
    }
}
