/*
 * Fetches remote config entries through the repository, filtered by the given query map. The list
 * is returned as an Observable.
 */
package com.peldavik.forum.domain.usecase.config

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import app.remoteconfig.RemoteConfig
import forum.config.repository.RemoteConfigRepository

@Singleton
class GetRemoteConfigsUseCase @Inject constructor(
    private val repository: RemoteConfigRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<RemoteConfig>, Map<String, String>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: Map<String, String>): Observable<List<RemoteConfig>> {
        // The param map goes to the repository as is, with no keys added or removed.
        return repository.fetchRemoteConfig(param).toObservable()
    }
}
