/*
 * Fetches users for params from UserRepository. execute forwards them with the observer to
 * runObservableWithErrorResumeNext, and BaseUseCase holds the CompositeDisposable and
 * observerScheduler given here.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.UserRepository
import com.peldavik.chat.domain.User
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetUsers(
    val repository: UserRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<List<User>>, params: Map<String, String>) {
        runObservableWithErrorResumeNext(observer, repository.getUsers(params))
    }

}
