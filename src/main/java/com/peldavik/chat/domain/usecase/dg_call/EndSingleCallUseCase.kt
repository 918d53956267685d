/*
 * Ends a one-to-one voice call by passing the request to CallRepository.endVoiceCall and returning
 * that Observable of Boolean unchanged. The disposable container and both executors are only
 * forwarded to the ObservableUseCase base constructor.
 */
package com.peldavik.chat.domain.usecase.dg_call

import com.peldavik.chat.data.payload.contracts.EndVoiceCallRequestInterface
import com.peldavik.chat.data.persistences.repositories.CallRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class EndSingleCallUseCase(
    private val repository: CallRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor,
) : ObservableUseCase<Boolean, EndVoiceCallRequestInterface>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor,
) {
    override fun build(param: EndVoiceCallRequestInterface): Observable<Boolean> {
        // Nothing is mapped or caught here, so the repository's Boolean or error reaches the
        // subscriber as is.
        return repository.endVoiceCall(param)
    }

}
