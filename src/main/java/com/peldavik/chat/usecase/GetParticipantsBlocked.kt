/*
 * Fetches blocked users as a List<User> from RoomParticipantRepository.getParticipansBlocked using
 * only a parameter map, then runs the stream through the error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.User
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetParticipantsBlocked(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

  fun execute(observer: DisposableObserver<List<User>>, params: Map<String, String>) {
    // Unlike the banned, suspended and join-request use cases, this one has no separate id
    // argument, so any identifier must be put inside params.
    return runObservableWithErrorResumeNext(observer,
        repository.getParticipansBlocked(params))
  }
}
