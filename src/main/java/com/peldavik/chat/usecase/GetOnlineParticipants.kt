/*
 * Takes a list of Channel objects, passes it to MeetRepository.getOnlineParticipants, and sends
 * the returned List<Channel> to the caller's observer through the error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.MeetRepository
import com.peldavik.chat.domain.Channel
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetOnlineParticipants(
        val repository: MeetRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<List<Channel>>, channels: List<Channel>) {
        // Both input and output are channel lists, and an empty input list is forwarded without
        // any check.
        return runObservableWithErrorResumeNext(observer, repository.getOnlineParticipants(channels))
    }
}
