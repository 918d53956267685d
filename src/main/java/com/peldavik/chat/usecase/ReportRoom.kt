/*
 * Files a room report by passing the payload to ReportRepository.reportRoom and handing the
 * Boolean stream, together with the observer, to runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.ReportRoomRequestInterface
import com.peldavik.chat.data.persistences.repositories.ReportRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class ReportRoom(
    val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The observable is built eagerly when execute runs, and compositeDisposable and
     * observerScheduler reach the helper only through the BaseUseCase constructor.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: ReportRoomRequestInterface
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.reportRoom(payload)
        )
    }
}
