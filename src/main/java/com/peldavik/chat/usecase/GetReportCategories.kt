/*
 * Fetches report categories from ReportRepository and passes them, with the observer, to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ReportRepository
import com.peldavik.chat.domain.ReportCategory
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetReportCategories(
    val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * There is no params map because getCategories takes no arguments. The request carries nothing
     * from the caller except the observer.
     */
    fun execute(observer: DisposableObserver<List<ReportCategory>>) {
        runObservableWithErrorResumeNext(observer, repository.getCategories())
    }
}
