package app.result

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * An Rx use case without a parameter: build() gives the stream, execute() runs it on the io
 * scheduler and routes each Result kind to its callback on the main thread.
 */
interface ObservableUseCase<T> {
    var disposable: Disposable?

    fun build(): Flowable<Result<T>>

    fun execute(
        onLoading: ((Boolean) -> Unit)? = null,
        onResult: ((Result<T>) -> Unit)? = null,
        onMessage: ((String) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        onLoading?.invoke(true)
        // Replaces any earlier subscription without disposing it; call cancel() first to stop it.
        disposable = build()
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

/** Failure goes to onError, Error to onMessage, Success to onResult; each ends loading first. */
internal fun <T> deliver(
    value: Result<T>,
    onLoading: ((Boolean) -> Unit)?,
    onResult: ((Result<T>) -> Unit)?,
    onMessage: ((String) -> Unit)?,
    onError: ((Throwable) -> Unit)?
) {
    onLoading?.invoke(false)
    when (value) {
        is Result.Failure -> {
            Timber.w(value.exception)
            onError?.invoke(value.exception)
        }
        is Result.Error -> {
            Timber.w(value.message)
            onMessage?.invoke(value.message)
        }
        is Result.Success -> onResult?.invoke(value)
    }
}
