/*
 * Base use case: build turns a param into R, execute does nothing by default, and dispose disposes
 * the shared composite.
 */
package com.peldavik.commons.domain.usecase.base

import io.reactivex.disposables.CompositeDisposable

abstract class UseCase<R, O, P>(
    protected val compositeDisposable: CompositeDisposable
) {

    abstract fun build(param: P): R
    open fun execute(observer: O, param: P) {}

    open fun dispose() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
    }

}
