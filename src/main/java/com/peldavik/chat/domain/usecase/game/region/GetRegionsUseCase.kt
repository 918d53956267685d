/*
 * Loads the region list by passing a string-keyed parameter map to GameRepository.getRegions. The
 * disposable container and both executors go only to the base constructor.
 */
package com.peldavik.chat.domain.usecase.game.region

import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Region
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

class GetRegionsUseCase(
    private val repository: GameRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Region>, Map<String, String>>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The map reaches the repository unchanged, and Kotlin infers the return type from getRegions.
     */
    override fun build(param: Map<String, String>) = repository.getRegions(param)
}
