package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.b_2

/**
 * Runs the accept request through runObservableWithErrorResumeNext, unlike the channel use cases,
 * which use runObservable.
 */
class AcceptMessageRoom (
    val repository: RoomRepository,
    compositeDisposable: s40.b_2,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(
        observer: b_2<Boolean>,
        params: Map<String, String>
    ) {
        runObservableWithErrorResumeNext(observer,
            repository.acceptDirectMessageChat(params)
        )
    }
}
