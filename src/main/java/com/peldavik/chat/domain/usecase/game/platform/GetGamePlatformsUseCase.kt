/*
 * Turns a string-keyed filter map into the game platform list by handing it to the repository's
 * getPlatforms. The disposable container and both executors are not kept here; they go straight to
 * the ObservableUseCase constructor.
 */
package com.peldavik.chat.domain.usecase.game.platform

import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/*
GetGamePlatformsUseCase is a representation class of repository for getting list of game platforms
*/
class GetGamePlatformsUseCase(
    private val repository: DGGameRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<GamePlatform>, Map<String, String>>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * Passes the caller's map through unchanged, with no defaults or checks, so an empty map
     * reaches the repository as is; the return type is inferred from getPlatforms.
     */
    override fun build(param: Map<String, String>) = repository.getPlatforms(param)
}
