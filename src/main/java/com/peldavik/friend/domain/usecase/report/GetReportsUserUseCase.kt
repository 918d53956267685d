/*
 * Exposes the repository's report categories as an ObservableUseCase that needs no input, so
 * callers pass Unit and receive a List<ReportCategory>.
 */
package com.peldavik.friend.domain.usecase.report

import app.report.ReportCategory
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.friend.domain.repository.ReportUserRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetReportsUserUseCase @Inject constructor(
        private val repository: ReportUserRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) :ObservableUseCase<List<ReportCategory>, Unit>(compositeDisposable, threadExecutor, postThreadExecutor){
    override fun build(param: Unit): Observable<List<ReportCategory>> {
        // Returns the repository's Observable unchanged, without mapping or filtering.
        return repository.getReportUserCategories()
    }
}
