/*
 * Passes a String to ChatBotRepository.getAvailableroduct and returns its Observable of Int
 * unchanged. The use case adds no checks or mapping of its own. The disposable container and
 * executors are forwarded to the ObservableUseCase base.
 */
package com.peldavik.chat.domain.usecase.dg_product

import com.peldavik.chat.data.persistences.repositories.ChatBotRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetAvailableDGProductUseCase(
    private val repository: ChatBotRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor,
) : ObservableUseCase<Int, String>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor,
) {
    override fun build(param: String): Observable<Int> {
        return repository.getAvailableroduct(param)
    }

}
