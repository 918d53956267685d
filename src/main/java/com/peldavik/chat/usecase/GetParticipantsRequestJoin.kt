/*
 * Lists participants from RoomParticipantRepository.getParticipantsRequestJoin for the given id
 * and parameter map, and hands the List<Participant> stream with the observer to the
 * error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetParticipantsRequestJoin(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

  fun execute(observer: DisposableObserver<List<Participant>>, id: String,
              params: Map<String, String>) {
    // Same shape as the banned and suspended queries; only the repository method called here is
    // different.
    return runObservableWithErrorResumeNext(observer,
        repository.getParticipantsRequestJoin(id, params))
  }
}
