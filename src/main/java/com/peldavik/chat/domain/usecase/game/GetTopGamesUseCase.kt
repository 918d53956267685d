/*
 * Fetches the top games by handing a string map to GameRepository.getTopGames. It returns that
 * Observable without changes. It shares its parameter and result types with GetGamesUseCase; only
 * the repository method called differs.
 */
package com.peldavik.chat.domain.usecase.game

import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Game
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class GetTopGamesUseCase(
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
        return repository.getTopGames(param)
    }

}
