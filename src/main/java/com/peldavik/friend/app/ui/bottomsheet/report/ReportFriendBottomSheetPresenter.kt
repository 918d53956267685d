/*
 * Turns the sheet's requests into calls on two injected use cases and routes each result back to
 * the view. Each request builds a fresh DisposableObserver. A success goes to the view's matching
 * success method, and any error passes through defaultError to onError. When the view is null,
 * results are silently dropped.
 */
package com.peldavik.friend.app.ui.bottomsheet.report

import com.peldavik.friend.app.infrastructures.di.components.FriendAppComponent
import com.peldavik.friend.app.ui.base.BasePresenter
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import com.peldavik.friend.domain.usecase.report.CreateReportUserUseCase
import com.peldavik.friend.domain.usecase.report.GetReportsUserUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import app.report.ReportCategory

class ReportFriendBottomSheetPresenter constructor(
    private val view: ReportFriendBottomSheetView.View? = null
) : BasePresenter(), ReportFriendBottomSheetView.Presenter {

    @Inject
    lateinit var createReportUserUseCase : CreateReportUserUseCase

    @Inject
    lateinit var getListReportUserUseCase: GetReportsUserUseCase

    /**
     * Injection must run before either request method is called, since reading an uninitialised
     * lateinit use case throws.
     */
    init {
        FriendAppComponent.component.inject(this)
    }

    override fun createReportUser(
        peldavikUsersId: String,
        message: String,
        category: List<String>
    ) {
        // Category ids are parsed to Int, so ["3", "7"] becomes [3, 7]; a non-numeric id throws
        // NumberFormatException here.
        val reportFriendRequest = ReportFriendRequest(
            peldavikUsersId = peldavikUsersId,
            category = category.map { it.toInt() },
            description = message
        )
        createReportUserUseCase.execute(createReportUserUseCaseCallback(), reportFriendRequest)
    }

    override fun getReportUserCategory() {
        getListReportUserUseCase.execute(getListReportUserUseCaseCallback(), Unit)
    }

    /**
     * Both use cases are disposed together; the presenter holds no other state to release.
     */
    override fun onDestroy() {
        createReportUserUseCase.dispose()
        getListReportUserUseCase.dispose()
    }

    private fun getListReportUserUseCaseCallback() = object : DisposableObserver<List<ReportCategory>>() {
        override fun onComplete() {
        }

        override fun onNext(t: List<ReportCategory>) {
            view?.onSuccessGetReportUserCategory(t)
        }

        override fun onError(e: Throwable) {
            view?.onError(defaultError(e))
        }
    }

    private fun createReportUserUseCaseCallback() = object : DisposableObserver<Boolean>() {
        override fun onComplete() {
        }

        // Any emitted value counts as success; the Boolean itself is not inspected.
        override fun onNext(t: Boolean) {
            view?.onSuccessCreateReportUser()
        }

        override fun onError(e: Throwable) {
            view?.onError(defaultError(e))
        }
    }
}
