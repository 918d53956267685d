/*
 * Accepts a direct message chat. execute passes the params map to the repository and subscribes
 * the caller's observer through BaseUseCase, which also holds the disposable container and the
 * observer scheduler.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class AcceptMessageRoom (
    val repository: RoomRepository,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(
        observer: DisposableObserver<Boolean>,
        params: Map<String, String>
    ) {
        // Uses the error-resume-next path of BaseUseCase, while the two channel participant use
        // cases call plain runObservable.
        runObservableWithErrorResumeNext(observer,
            repository.acceptDirectMessageChat(params)
        )
    }
}
