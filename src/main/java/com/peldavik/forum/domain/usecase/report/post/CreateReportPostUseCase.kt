/*
 * Submits a report on a post, in the same shape as the comment report use case but calling
 * createReportPost with a CreateReportRequest. The repository's Boolean result is converted with
 * toObservable.
 */
package com.peldavik.forum.domain.usecase.report.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.data.payload.api.report.CreateReportRequest
import com.peldavik.forum.domain.repository.ReportRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateReportPostUseCase @Inject constructor(
    private val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, CreateReportRequest>(compositeDisposable, threadExecutor, postThreadExecutor) {

    override fun build(param: CreateReportRequest): Observable<Boolean> {
        // The request is forwarded unchanged, with no checks in this class.
        return repository.createReportPost(param).toObservable()
    }
}
