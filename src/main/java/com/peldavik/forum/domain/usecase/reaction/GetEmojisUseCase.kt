/*
 * Fetches the list of emojis that can be used as reactions. Build takes no input, so Unit is its
 * parameter type, and the repository's stream is returned without any mapping.
 */
package com.peldavik.forum.domain.usecase.reaction

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.repository.ReactionRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetEmojisUseCase @Inject constructor(
    private val repository: ReactionRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Emojis>, Unit>(compositeDisposable, threadExecutor, postThreadExecutor) {

    override fun build(param: Unit): Observable<List<Emojis>> {
        // The repository already returns an Observable here, so unlike the other reaction use
        // cases no toObservable conversion is needed.
        return repository.getEmojisReactionList()
    }
}
