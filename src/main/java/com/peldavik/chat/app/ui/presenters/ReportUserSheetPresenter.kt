/*
 * Drives the report-user sheet by loading report categories and sending a user report through two
 * injected use cases. Each result reaches the view through an inner observer. Dependencies are
 * injected by the app component in init. Both observers send failures to onError, which runs the
 * base presenter's handling and then shows the converted error. onDestroy clears the view and
 * disposes both use cases.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.ReportUserSheetView
import com.peldavik.chat.data.payload.api.report.ReportUserRequest
import com.peldavik.chat.domain.ReportCategory
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase
import com.peldavik.chat.domain.usecase.report.user.ReportUserUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class ReportUserSheetPresenter(
    private var view: ReportUserSheetView.View?
): BasePresenter(), ReportUserSheetView.Presenter {

    @Inject
    lateinit var reportUser: ReportUserUseCase
    @Inject
    lateinit var getReportCategories: GetReportCategoriesRoomUseCase
    @Inject
    lateinit var userData: UserData
    @Inject
    lateinit var context: Context

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onDestroy() {
        view = null
        reportUser.dispose()
        getReportCategories.dispose()
    }

    override fun onReportUser(
        peldavikUsersId: String,
        ids: List<Int>,
        message: String
    ) {
        // The ids list goes into the request as given, with no null or empty check at this point.
        val reportUserRequest = ReportUserRequest(
            peldavikUsersId = peldavikUsersId,
            categoriesIds = ids,
            message = message
        )

        // The observer is declared over Any and cast to the Boolean observer type the use case
        // takes; its onNext casts each value back.
        reportUser.execute(ReportUserObserver() as DisposableObserver<Boolean>, reportUserRequest)
    }

    override fun onGetListCategories() {
        // Categories come from the same room category use case that the room report screen uses,
        // with Unit as input.
        getReportCategories.execute(GetListReportCategoriesObserver() as DisposableObserver<List<ReportCategory>>, Unit)
    }

    override fun onError(t: Throwable) {
        // The base presenter handles the error first, then the view, if still attached, shows the
        // defaultError version.
        super.onError(t)
        view?.onError(defaultError(t))
    }

    inner class ReportUserObserver: DisposableObserver<Any>() {

        override fun onNext(value: Any) {
            onNext(value as Boolean)
        }

        override fun onError(e: Throwable) {
            this@ReportUserSheetPresenter.onError(e)
        }

        override fun onComplete() {
        }

        fun onNext(t: Boolean) {
            // The Boolean value is not checked, so any emitted value is reported as success.
            view?.onSuccessReportUser()
        }
    }

    inner class GetListReportCategoriesObserver: DisposableObserver<Any>() {

        override fun onNext(value: Any) {
            onNext(value as List<ReportCategory>)
        }

        override fun onError(e: Throwable) {
            this@ReportUserSheetPresenter.onError(e)
        }

        override fun onComplete() {
        }

        fun onNext(t: List<ReportCategory>) {
            view?.onSuccessGetReportCategory(t)
        }
    }
}
