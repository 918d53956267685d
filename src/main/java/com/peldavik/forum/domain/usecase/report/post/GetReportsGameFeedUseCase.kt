package com.peldavik.forum.domain.usecase.report.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.repository.ReportRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.report.ReportCategory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetReportsGameFeedUseCase @Inject constructor(
    private val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<ReportCategory>, Unit>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * Takes no input (Unit) and returns the repository's report-category stream directly, without
     * conversion or filtering.
     */
    override fun build(param: Unit): Observable<List<ReportCategory>> {
        return repository.getReportCategories()
    }
}
