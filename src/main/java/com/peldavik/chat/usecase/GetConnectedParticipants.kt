/*
 * Asks MeetRepository for connected participants using a string parameter map, and hands the
 * List<Participant> stream with the observer to the base class's error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.MeetRepository
import com.peldavik.chat.domain.Participant
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetConnectedParticipants(
        val repository: MeetRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<List<Participant>>, params: Map<String, String>) {
        // No room or channel id is taken as a separate argument, so any scoping must travel inside
        // params.
        return runObservableWithErrorResumeNext(observer, repository.getConnectedParticipants(params))
    }
}
