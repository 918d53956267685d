/*
 * Drives a room-report screen by loading report categories and sending a report for a room through
 * two injected use cases. Each result reaches the view through an inner observer. Dependencies are
 * injected by the app component in init, before any other call. Both observers send failures to
 * onError. After onDestroy clears the view and disposes the use cases, view updates are skipped.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.getStringByLocale
import com.peldavik.chat.app.ui.views.ReportRoomView
import com.peldavik.chat.data.payload.api.report.ReportRoomRequest
import com.peldavik.chat.domain.ReportCategory
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class ReportRoomPresenter(
    private var view: ReportRoomView.View?
): BasePresenter(), ReportRoomView.Presenter {

    @Inject
    lateinit var reportRoom: ReportRoomUseCase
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
        reportRoom.dispose()
        getReportCategories.dispose()
    }

    override fun onReportRoom(roomId: Long, message: String, reportCategoryIds: List<Int>?) {
        // Only a null list is rejected, with a localized category-empty message; an empty list
        // still goes into the request.
        if (reportCategoryIds == null) {
            onError(
                Throwable(
                    message = context.getStringByLocale(R.string.category_empty)
                )
            )
        } else {
            val request = ReportRoomRequest(
                roomsId = roomId,
                categoriesIds = reportCategoryIds,
                message = message
            )

            // The observer is declared over Any and cast to the Boolean observer type the use case
            // takes; its onNext casts each value back to Boolean.
            reportRoom.execute(ReportRoomObserver() as DisposableObserver<Boolean>, request)
        }
    }

    override fun onGetListCategories() {
        // Unit is the only input the category query gets.
        getReportCategories.execute(GetListReportCategories() as DisposableObserver<List<ReportCategory>>, Unit)
    }

    override fun onError(t: Throwable) {
        // The base presenter handles the error first, then the view, if still attached, shows the
        // version converted by defaultError.
        super.onError(t)
        view?.onError(defaultError(t))
    }


    inner class ReportRoomObserver: DisposableObserver<Any>() {

        override fun onNext(value: Any) {
            onNext(value as Boolean)
        }

        override fun onError(e: Throwable) {
            this@ReportRoomPresenter.onError(e)
        }

        /**
         * Completion needs no action; the view is updated only from onNext.
         */
        override fun onComplete() {
        }

        fun onNext(t: Boolean) {
            // The Boolean value is not checked, so any emitted value counts as success.
            view?.onSuccessReportRoom()
        }
    }

    inner class GetListReportCategories: DisposableObserver<Any>() {

        override fun onNext(value: Any) {
            onNext(value as List<ReportCategory>)
        }

        override fun onError(e: Throwable) {
            this@ReportRoomPresenter.onError(e)
        }

        override fun onComplete() {
        }

        fun onNext(t: List<ReportCategory>) {
            view?.onSuccessGetReportCategory(t)
        }
    }
}
