/*
 * Re-sends the current user's data for authentication by handing the repository's updateDataAuth
 * stream to BaseUseCase.runObservable together with the caller's observer.
 */
package com.peldavik.chat.domain.usecase.auth

import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.repository.AuthRepository
import com.peldavik.chat.usecase.BaseUseCase

import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

import io.reactivex.disposables.CompositeDisposable

class UpdateUserDataAuthUseCase(
    private val repository: AuthRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<AuthResponse>
    ) {
        // No payload is built here, so whatever data is sent comes from the repository.
        runObservable(observer, repository.updateDataAuth())
    }

}
