/*
 * Adds a room admin. execute passes the String room id and the request to
 * RoomRepository.addRoomAdmin and runs the result through the error-resume-next path of
 * BaseUseCase.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.room.AddRoomAdminRequest
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class AddRoomAdmin (
        val repository: RoomRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
        observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * The payload here is the concrete AddRoomAdminRequest class, while the participant use cases
     * take contract interfaces.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        payload: AddRoomAdminRequest
    ) {
        runObservableWithErrorResumeNext(observer,
            repository.addRoomAdmin(
                roomId = roomId,
                payload = payload
            )
        )
    }
}
