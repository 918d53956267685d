/*
 * Bans participants from a room. It passes the payload and room id to
 * RoomParticipantRepository.ban and runs the Boolean result for the caller's observer through the
 * error-resume-next path of BaseUseCase.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class BanParticipants (
        val repository: RoomParticipantRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * Takes payload before roomId, as AddParticipants does, and the observer receives the
     * repository's Boolean unchanged.
     */
    fun execute(
            observer: DisposableObserver<Boolean>,
            payload: BannedRoomParticipantRequestInterface,
            roomId: String
    ) {
        runObservableWithErrorResumeNext(observer,
            repository.ban(payload = payload, roomId = roomId)
        )
    }
}
