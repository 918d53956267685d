/*
 * Files a user report through ReportRepository.reportUser. It follows the same flow as ReportRoom
 * and differs only in the payload interface and the repository method it calls.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.ReportUserRequestInterface
import com.peldavik.chat.data.persistences.repositories.ReportRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class ReportUser(
    val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The payload is forwarded as is, with no validation in this class.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: ReportUserRequestInterface
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.reportUser(payload)
        )
    }
}
