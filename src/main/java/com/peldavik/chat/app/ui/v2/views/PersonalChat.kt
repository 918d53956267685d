/*
 * Defines the contract for loading personal chat rooms as DirectMessage lists, including paging.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.DirectMessage

interface PersonalChat {
    interface View : BaseView<Presenter> {
        fun onSuccesLoadPersonalChatRooms(rooms: List<DirectMessage>, isLoadMore: Boolean)
    }

    interface Presenter : BasePresenter {
        /**
         * Kotlin callers get false when they omit isLoadmore, while params is a plain string map.
         */
        fun onLoadPersonalChatRooms(params: Map<String, String>, isLoadmore: Boolean = false)
    }
}
