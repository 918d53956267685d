/*
 * Starts a DG token refresh on demand by handing the repository's refresh stream and a caller's
 * observer to BaseUseCase.runObservable. The disposable container and observer scheduler given at
 * construction go straight to the base class.
 */
package com.peldavik.chat.domain.usecase.auth

import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.chat.repository.AuthRepository
import com.peldavik.chat.usecase.BaseUseCase

import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

import io.reactivex.disposables.CompositeDisposable

class DGRefreshTokenUseCase(
    val repository: AuthRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<DGRefreshTokenResponse>,
        payload: DGRefreshTokenRequest
    ) {
        // The payload goes unchanged to repository.refreshToken, which is called again on every
        // execute.
        runObservable(observer, repository.refreshToken(payload))
    }

}
