/*
 * Badge list sheet: one parameterless request and one callback with the BadgeData list.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.data.payload.api.badge.BadgeData

interface ListBadgeSheetView {

    interface View : BaseView<Presenter> {
        fun onSuccessGetListBadge(badges: List<BadgeData>)
    }

    interface Presenter : BasePresenter {
        fun onGetListBadge()
    }
}
