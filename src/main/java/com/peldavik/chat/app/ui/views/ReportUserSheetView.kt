/*
 * User reporting sheet: category loading, and a report with a user id, category ids and a reason.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.ReportCategory

interface ReportUserSheetView {

    interface View : BaseView<Presenter> {
        fun onSuccessReportUser()
        fun onSuccessGetReportCategory(categories: List<ReportCategory>)
    }

    interface Presenter : BasePresenter {
        /**
         * ids is a non-null List, so callers pass an empty list rather than null.
         */
        fun onReportUser(userId: String, ids: List<Int>, reason: String)
        fun onGetListCategories()
    }
}
