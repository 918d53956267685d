/*
 * Room reporting: category loading, and a report taking a room id, a description and category ids.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.ReportCategory

interface ReportRoomView {

    interface View : BaseView<Presenter> {
        fun onSuccessReportRoom()
        fun onSuccessGetReportCategory(categories: List<ReportCategory>)
    }

    interface Presenter : BasePresenter {
        /**
         * catIds is nullable, so null and an empty list are distinct inputs.
         */
        fun onReportRoom(roomId: Long, description: String, catIds: List<Int>?)
        fun onGetListCategories()
    }
}
