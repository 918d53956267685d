/*
 * Collects the flow from build in a launched coroutine and sends each emitted Result to optional
 * callbacks. Loading is switched on before the launch and switched off on every outcome. Failure
 * values and thrown exceptions go to onError, Error messages go to onMessage, and Success goes to
 * onSuccess. The launched job is stored so that JobHolder.cancel can stop it.
 */
package domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.result.Result
import timber.log.Timber

interface UseCaseFlow<R> : JobHolder, FlowBuilder<R> {
    fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)? = null,
        onSuccess: ((Result<R>) -> Unit)? = null,
        onMessage: ((String) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        onLoading?.invoke(true)

        // Assigning here replaces the held job, so a later cancel reaches only the most recent
        // run.
        job = scope.launch {
            build()
                .catch { t: Throwable ->
                    Timber.w(t)
                    // This is reached only for exceptions thrown upstream of catch, in build's
                    // flow; exceptions thrown by the callbacks inside the collector are not caught
                    // here.
                    onLoading?.invoke(false)
                    onError?.invoke(t)
                }
                .collect(object : FlowCollector<Result<R>> {
                    override suspend fun emit(value: Result<R>) {
                        when (value) {
                            is Result.Failure -> {
                                Timber.w(value.exception)
                                onLoading?.invoke(false)
                                onError?.invoke(value.exception)
                            }
                            is Result.Error -> {
                                Timber.w(value.message)
                                onLoading?.invoke(false)
                                onMessage?.invoke(value.message)
                            }
                            is Result.Success -> {
                                onLoading?.invoke(false)
                                onSuccess?.invoke(value)
                            }
                        }
                    }
                })
        }
    }
}
