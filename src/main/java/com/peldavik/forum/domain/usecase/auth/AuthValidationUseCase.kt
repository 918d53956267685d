/*
 * Checks that the user is signed in by testing whether the cached access token is non-empty. If it
 * is, the stream emits one Unit; if not, it fails with AuthorizedException. The injected
 * disposable container and executors are passed unchanged to ObservableUseCase. The class has one
 * instance per injection scope because of @Singleton.
 */
package com.peldavik.forum.domain.usecase.auth

import com.peldavik.commons.core.exception.AuthorizedException
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthValidationUseCase @Inject constructor(
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Unit, Unit>(compositeDisposable, threadExecutor, postThreadExecutor) {
    override fun build(param: Unit): Observable<Unit> {
        // Observable.just reads the token once, when build runs, not at each subscription.
        return Observable.just(AuthCache.getAccessToken().isNotEmpty())
            .map {
                // The empty branch makes the if expression evaluate to Unit, and the else branch
                // throws, so map emits Unit.
                if (it) {
                    // authorized
                } else {
                    // RxJava turns an exception thrown inside map into onError, so subscribers
                    // receive it as an error signal.
                    throw AuthorizedException("Need authorization")
                }
            }
    }
}
