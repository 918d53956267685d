/*
 * Lists suspended participants for an id through
 * RoomParticipantRepository.getParticipantsSuspended with a parameter map, and runs the
 * List<Participant> stream through the base class's error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetParticipantsSuspendedUseCase(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

  fun execute(observer: DisposableObserver<List<Participant>>, id: String,
              params: Map<String, String>) {
    // Both arguments pass straight through, and nothing here checks that id is non-empty.
    return runObservableWithErrorResumeNext(observer,
        repository.getParticipantsSuspended(id, params))
  }
}
