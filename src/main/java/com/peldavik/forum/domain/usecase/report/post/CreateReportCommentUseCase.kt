/*
 * Submits a report on a comment. The whole request object goes to the report repository, and its
 * Boolean result is converted with toObservable for the base use case to run.
 */
package com.peldavik.forum.domain.usecase.report.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.data.payload.api.report.CreateReportCommentRequest
import com.peldavik.forum.domain.repository.ReportRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateReportCommentUseCase @Inject constructor(
    private val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, CreateReportCommentRequest>(compositeDisposable, threadExecutor, postThreadExecutor) {

    override fun build(param: CreateReportCommentRequest): Observable<Boolean> {
        // Nothing is validated here; the request is forwarded exactly as the caller built it.
        return repository.createReportComment(param).toObservable()
    }
}
