/*
 * Creates a custom game by forwarding a CreateCustomGameRequestInterface to
 * GameRepository.createCustomGame. It returns the Observable of Game without changes. Validation
 * of the request, if any, happens outside this class; errors from the repository reach subscribers
 * directly.
 */
package com.peldavik.chat.domain.usecase.game

import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Game
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class CreateCustomGameUseCase(
    private val repository: GameRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor,
): ObservableUseCase<Game, CreateCustomGameRequestInterface>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor,
) {
    override fun build(param: CreateCustomGameRequestInterface): Observable<Game> {
        return repository.createCustomGame(param)
    }
}
