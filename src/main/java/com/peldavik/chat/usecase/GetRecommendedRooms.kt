/*
 * Fetches recommended chat rooms. The constructor hands compositeDisposable and observerScheduler
 * to BaseUseCase. execute passes the observer and the repository call built from params to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRecommendedRooms(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<List<ChatRoom>>, params: Map<String, String>) {
        // params is forwarded unchanged, and this class reads none of its keys.
        runObservableWithErrorResumeNext(observer, repository.getRecommendedRooms(params))
    }

}
