package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import s40.b_2

class UnbanParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: b_2,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The argument order is payload then roomId, as repository.unban takes them. roomId is passed
     * on without checks, even when empty.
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
