/*
 * Loads a single Game by passing a String id to DGGameRepository.getGameById and returning that
 * Observable as is. This is the only use case here that reads from DGGameRepository rather than
 * GameRepository.
 */
package com.peldavik.chat.domain.usecase.game

import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.domain.Game
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetGameUseCase(
    private val repository: DGGameRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Game, String>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    override fun build(param: String): Observable<Game> {
        return repository.getGameById(param)
    }

}
