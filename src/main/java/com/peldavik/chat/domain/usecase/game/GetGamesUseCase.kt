/*
 * Fetches a list of games by handing a string map to GameRepository.getGames and returning its
 * Observable unchanged. Keys and values are not checked here, so the repository's own handling
 * decides what an empty or unknown entry does.
 */
package com.peldavik.chat.domain.usecase.game

import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Game
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetGamesUseCase(
    private val repository: GameRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
): ObservableUseCase<List<Game>, Map<String, String>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    override fun build(param: Map<String, String>): Observable<List<Game>> {
        return repository.getGames(param)
    }

}
