package com.peldavik.commons.domain.usecase.base

import disposables.CompositeDisposable
import app.format.RxUtils

/**
 * R is what build returns, O the observer execute takes, P the build parameter.
 */
abstract class UseCase<R, O, P>(
    protected val compositeDisposable: CompositeDisposable
) {

    abstract fun build(param: P): R
    open fun execute(observer: O, param: P) {}

    open fun dispose() {
        RxUtils.dispose(compositeDisposable)
    }

}
