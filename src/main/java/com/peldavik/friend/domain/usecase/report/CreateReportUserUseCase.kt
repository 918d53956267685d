/*
 * Wraps ReportUserRepository.createReportUser as an ObservableUseCase that takes a
 * ReportFriendRequest and emits a Boolean, passing its disposable container and both executors on
 * to the base class.
 */
package com.peldavik.friend.domain.usecase.report

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import com.peldavik.friend.domain.repository.ReportUserRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateReportUserUseCase @Inject constructor(
        private val repository: ReportUserRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
) :ObservableUseCase<Boolean, ReportFriendRequest>(compositeDisposable, threadExecutor, postThreadExecutor){
    override fun build(param: ReportFriendRequest): Observable<Boolean> {
        // Converts the repository's result with toObservable so it matches the Observable<Boolean>
        // that build must return.
        return repository.createReportUser(param).toObservable()
    }
}
