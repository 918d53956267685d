package app.result

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * An Rx use case that takes a parameter: buildObservable(param) gives the stream, execute() runs it
 * on the io scheduler and routes each Result kind to its callback on the main thread.
 */
interface ParamObservableUseCase<P, T> {
    var disposable: Disposable?

    fun buildObservable(param: P): Flowable<Result<T>>

    fun execute(
        param: P,
        onLoading: ((Boolean) -> Unit)? = null,
        onResult: ((Result<T>) -> Unit)? = null,
        onMessage: ((String) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        onLoading?.invoke(true)
        // Replaces any earlier subscription without disposing it; call cancel() first to stop it.
        disposable = buildObservable(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deliver(it, onLoading, onResult, onMessage, onError) }, {
                Timber.w(it)
                onLoading?.invoke(false)
                onError?.invoke(it)
            })
    }

    fun cancel() {
        if (disposable?.isDisposed == false) disposable?.dispose()
    }
}
