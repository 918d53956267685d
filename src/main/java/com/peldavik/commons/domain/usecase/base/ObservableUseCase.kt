/*
 * Runs a use case that produces an Observable. execute builds the stream for a param, subscribes
 * on the scheduler from threadExecutor and delivers on the one from postThreadExecutor. The
 * subscription is kept in the shared composite, so dispose cancels it.
 */
package com.peldavik.commons.domain.usecase.base

import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

abstract class ObservableUseCase<R, P>(
    compositeDisposable: CompositeDisposable,
    private val threadExecutor: ThreadExecutor,
    private val postThreadExecutor: PostThreadExecutor
) : UseCase<Observable<R>, DisposableObserver<R>, P>(compositeDisposable) {

    override fun execute(observer: DisposableObserver<R>, param: P) {
        val subscription = build(param)
            .subscribeOn(threadExecutor.execute())
            .observeOn(postThreadExecutor.execute())
            .subscribeWith(observer)
        compositeDisposable.add(subscription)
    }

}
