/*
 * Declares the contract between the report bottom sheet's view and its presenter. The presenter
 * loads report categories for forums or users and files a report against a user, post or comment,
 * and the view has a success callback for each of these. Categories arrive as ReportCategory
 * values but are sent back as plain strings.
 */
package com.peldavik.forum.app.ui.dialog.sheet.report

import app.report.ReportCategory
import com.peldavik.forum.app.ui.base.IBasePresenter
import com.peldavik.forum.app.ui.base.IBaseView

interface ReportPostBottomSheetView {

    interface View : IBaseView<Presenter> {

        fun onSuccessCreateReportUser()

        fun onSuccessCreateReportPost()

        fun onSuccessCreateReportComment()

        fun onSuccessGetReportForumCategory(categories: List<ReportCategory>)

        fun onSuccessGetReportUserCategory(categories: List<ReportCategory>)

    }

    interface Presenter : IBasePresenter {

        fun getReportForumCategory()

        fun getReportUserCategory()

        fun createReportUser(
            userId: String,
            reason: String,
            categories: List<String>
        )

        fun createReportPost(
            postId: String,
            reason: String,
            categories: List<String>
        )

        fun createReportComment(
            commentId: String,
            reason: String,
            categories: List<String>
        )

    }

}
