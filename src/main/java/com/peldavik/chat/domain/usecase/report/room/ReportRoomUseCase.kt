/*
 * Sends a room report request to ReportRepository.reportRoom and types the result as Boolean. It
 * uses the same repository type as the category and user report use cases.
 */
package com.peldavik.chat.domain.usecase.report.room

import com.peldavik.chat.data.payload.contracts.ReportRoomRequestInterface
import com.peldavik.chat.data.persistences.repositories.ReportRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/**
 * Only the repository is kept as a field; the other three arguments go to the base class.
 */
class ReportRoomUseCase(
    private val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, ReportRoomRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * Forwards the request unchanged.
     */
    override fun build(param: ReportRoomRequestInterface) = repository.reportRoom(param)
}
