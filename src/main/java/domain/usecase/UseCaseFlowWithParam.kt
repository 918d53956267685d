/*
 * Collects execute(param) in a launched coroutine and sends each Result to optional callbacks,
 * storing the launched job for cancel. Loading is switched on before the launch and off for each
 * emitted value or caught upstream exception.
 */
package domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.result.Result
import timber.log.Timber

interface UseCaseFlowWithParam<P, R> : JobHolder, ParamUseCaseFlow<P, R> {
    /**
     * Because param comes after onLoading, a caller who skips onLoading must pass param by name.
     */
    fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)? = null,
        param: P,
        onSuccess: ((Result<R>) -> Unit)? = null,
        onMessage: ((String) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
    ) {
        onLoading?.invoke(true)

        job = scope.launch {
            // Because it takes one argument, this resolves to the abstract single-argument
            // overload rather than recursing into this method.
            execute(param)
                .catch { t: Throwable ->
                    Timber.w(t)
                    onLoading?.invoke(false)
                    onError?.invoke(t)
                }
                .collect(object : FlowCollector<Result<R>> {
                    override suspend fun emit(value: Result<R>) {
                        // Every emission switches loading off, so a flow emitting three values
                        // calls onLoading(false) three times after the single true.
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
