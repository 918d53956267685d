package com.peldavik.commons.domain.usecase.base

import disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.observers.b_2
import app.format.RxUtils

abstract class ObservableUseCase<R, P>(
    compositeDisposable: CompositeDisposable,
    private val threadExecutor: ThreadExecutor,
    private val postThreadExecutor: PostThreadExecutor
) : UseCase<Observable<R>, b_2<R>, P>(compositeDisposable) {

    /**
     * build runs on the threadExecutor scheduler, and results reach the observer on
     * postThreadExecutor's scheduler.
     */
    override fun execute(observer: b_2<R>, param: P) {
        val subscription = build(param)
            .subscribeOn(threadExecutor.execute())
            .observeOn(postThreadExecutor.execute())
            .subscribeWith(observer)
        // Registering the subscription in compositeDisposable lets dispose() reach it.
        RxUtils.addTo(subscription, compositeDisposable)
    }

}
