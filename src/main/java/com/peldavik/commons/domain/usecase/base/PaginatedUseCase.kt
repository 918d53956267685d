/*
 * Loads paged results while blocking overlapping loads and stopping after the last page. execute
 * runs paginationBuild, which checks the volatile isLoading and pagination fields, stores each
 * emitted page and clears isLoading on terminate. Only each page's data reaches the observer, on
 * the post thread.
 */
package com.peldavik.commons.domain.usecase.base

import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import app.paging.PagedResult
import app.usecase.UseCaseParam

abstract class PaginatedUseCase<R, P>(
    compositeDisposable: CompositeDisposable,
    private val threadExecutor: ThreadExecutor,
    private val postThreadExecutor: PostThreadExecutor
) : UseCase<Observable<PagedResult<R>>, DisposableObserver<R>, UseCaseParam<P>>(compositeDisposable) {

    @Volatile
    protected var isLoading: Boolean = false
    @Volatile
    protected var pagination: PagedResult<R>? = null


    abstract fun queryParam(param: UseCaseParam<P>): Map<String, String?>

    private fun paginationBuild(param: UseCaseParam<P>): Observable<PagedResult<R>> {

        // Emit nothing while a page is loading or when the last page gives no next one
        if (isLoading) {
            return Observable.empty()
        }

        // Without a reset, a stored pagination whose nextPage is null means the last page was
        // reached. A first call, where pagination is null, or a reset still loads.
        if (!param.isResetPage && pagination?.nextPage == null && pagination != null) {
            return Observable.empty()
        }

        // Set when execute is called, not on subscription, so a second call before the first
        // stream terminates gets an empty stream.
        isLoading = true
        return build(param)
            .doOnNext {
                pagination = it
            }
            .doOnTerminate { isLoading = false }
    }

    override fun execute(observer: DisposableObserver<R>, param: UseCaseParam<P>) {
        val subscription = paginationBuild(param)
            .map { it.data }
            .subscribeOn(threadExecutor.execute())
            .observeOn(postThreadExecutor.execute())
            .subscribeWith(observer)
        compositeDisposable.add(subscription)
    }
}
