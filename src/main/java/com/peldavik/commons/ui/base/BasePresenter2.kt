/*
 * Base presenter that holds a nullable view, an injected CompositeDisposable and a lazily created
 * ErrorMapper. onAttach stores the first view only, and onDestroy drops the view and mapper, so
 * defaultError recreates the mapper when needed.
 */
package com.peldavik.commons.ui.base

import app.error.AppError
import app.state.ViewState
import errors.ErrorMapper
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BasePresenter2<V : BaseView2>(
    view: V? = null
) : PresenterLifecycle<V> {

    var view: V? = view
        protected set

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    private var errorMapper: ErrorMapper? = null

    init {
        instanceMapper()
    }

    private fun instanceMapper() {
        if (errorMapper == null) {
            errorMapper = ErrorMapper()
        }
    }

    fun defaultError(t: Throwable): AppError {
        instanceMapper()
        // Falls back to code 1, an empty message and a Ready state when no mapped error is
        // produced.
        return errorMapper?.mapError(t) ?: AppError(1, "", ViewState.Ready)
    }

    open fun showLoading(show: Boolean = true) {}

    open fun error(t: Throwable) {
        Timber.e(t)
        app.format.error(defaultError(t))
    }

    override fun onAttach(view: V) {
        // A later attach never replaces a view that is already set.
        if (this.view == null) {
            this.view = view
        }

        instanceMapper()
    }

    override fun onDestroy() {
        // The try guards against the lateinit disposable never having been injected, since reading
        // it then throws.
        try {
            compositeDisposable.clear()
        } catch (e: Exception) {
            Timber.e(e)
        }

        errorMapper = null
        this.view = null
    }
}
