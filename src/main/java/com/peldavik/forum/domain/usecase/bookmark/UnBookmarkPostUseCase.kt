/*
 * Removes the bookmark from a post. The post id is passed to the repository, and the result is
 * adapted to the Observable that the ObservableUseCase base expects.
 */
package com.peldavik.forum.domain.usecase.bookmark

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.repository.BookmarkRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnBookmarkPostUseCase @Inject constructor(
    private val repository: BookmarkRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, String>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: String): Observable<Boolean> {
        // The Boolean result is passed through as the repository returns it, with no mapping.
        return repository.unBookmarkPost(param).toObservable()
    }
}
