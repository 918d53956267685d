/*
 * Fetches the participants of room id with the given params from RoomParticipantRepository. The
 * result arrives as a DataCollection wrapping a list of Participant.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRoomParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<DataCollection<List<Participant>>>,
        id: String,
        params: Map<String, String>
    ) {
        // This is the one use case alongside it that calls runIoObservableWithError instead of
        // runObservable or runObservableWithErrorResumeNext.
        runIoObservableWithError(observer, repository.getParticipants(id, params))
    }
}
