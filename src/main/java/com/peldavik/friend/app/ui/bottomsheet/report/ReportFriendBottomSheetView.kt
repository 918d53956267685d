/*
 * Contract between the report sheet and its presenter: the presenter loads categories and creates
 * reports, and the view receives the category list and the success signal.
 */
package com.peldavik.friend.app.ui.bottomsheet.report

import com.peldavik.friend.app.ui.base.IBasePresenter
import com.peldavik.friend.app.ui.base.IBaseView
import app.report.ReportCategory

interface ReportFriendBottomSheetView {
    interface Presenter: IBasePresenter {
        fun getReportUserCategory()
        fun createReportUser(
            peldavikUsersId: String,
            message: String,
            category: List<String>
        )
    }
    interface View: IBaseView<Presenter> {
        fun onSuccessGetReportUserCategory(items: List<ReportCategory>)
        fun onSuccessCreateReportUser()
    }
}
