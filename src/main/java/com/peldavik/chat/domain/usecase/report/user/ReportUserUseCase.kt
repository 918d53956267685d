/*
 * Submits a user report through ReportRepository.reportUser, with Boolean as the declared result
 * type. It has the same structure as the room report use case but takes a different request
 * contract.
 */
package com.peldavik.chat.domain.usecase.report.user

import com.peldavik.chat.data.payload.contracts.ReportUserRequestInterface
import com.peldavik.chat.data.persistences.repositories.ReportRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/**
 * Only the repository is stored; the disposables and executors go to ObservableUseCase.
 */
class ReportUserUseCase(
    private val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, ReportUserRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The request is passed through unchanged.
     */
    override fun build(param: ReportUserRequestInterface) = repository.reportUser(param)
}
