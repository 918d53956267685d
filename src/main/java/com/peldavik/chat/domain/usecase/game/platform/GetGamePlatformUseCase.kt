package com.peldavik.chat.domain.usecase.game.platform

import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/**
 * Looks up one game platform. The disposable and both executors go straight to the base class and
 * are not kept here.
 */
class GetGamePlatformUseCase(
    private val repository: DGGameRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<GamePlatform, String>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The id string reaches the repository unchanged, so an empty or unknown id is not rejected
     * here.
     */
    override fun build(param: String) = repository.getPlatformById(param)
}
