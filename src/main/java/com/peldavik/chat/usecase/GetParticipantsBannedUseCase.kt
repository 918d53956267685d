/*
 * Lists banned participants for the given id from RoomParticipantRepository together with a
 * parameter map, and runs the List<Participant> stream through the error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetParticipantsBannedUseCase(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

  fun execute(observer: DisposableObserver<List<Participant>>, id: String,
              params: Map<String, String>) {
    // The id and params are forwarded in that order, and this class adds no paging and no defaults
    // of its own.
    return runObservableWithErrorResumeNext(observer, repository.getParticipantsBanned(id, params))
  }
}
