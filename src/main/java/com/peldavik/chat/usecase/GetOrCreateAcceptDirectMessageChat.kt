/*
 * Passes a string parameter map to RoomRepository.getOrCreateAcceptDirectMessageChat and reports
 * the Boolean result to the caller's observer through the base class's error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetOrCreateAcceptDirectMessageChat(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

  fun execute(observer: DisposableObserver<Boolean>, params: Map<String, String>) {
    // No keys are checked here, so missing map entries reach the repository unchanged.
    return runObservableWithErrorResumeNext(observer,
        repository.getOrCreateAcceptDirectMessageChat(params))
  }
}
