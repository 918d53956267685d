/*
 * Loads the report categories from the report repository, using Unit as the parameter type because
 * the query takes no input.
 */
package com.peldavik.chat.domain.usecase.report.room

import com.peldavik.chat.data.persistences.repositories.ReportRepository
import com.peldavik.chat.domain.ReportCategory
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/**
 * The disposables and executors are not stored here but handed to the base class.
 */
class GetReportCategoriesRoomUseCase(
    private val repository: ReportRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<ReportCategory>, Unit>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The Unit argument is ignored, so each call runs the same getCategories query.
     */
    override fun build(param: Unit) = repository.getCategories()
}
