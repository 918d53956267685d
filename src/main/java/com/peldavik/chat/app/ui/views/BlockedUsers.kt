package com.peldavik.chat.app.ui.views

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.domain.User

interface BlockedUsers {

    interface Presenter : BasePresenter {
        fun onGetUserData(): UserData
        fun onGetUsersBlocked(isLoadMore: Boolean)
        /**
         * position is also passed to onSuccessUnBlockedUser, so the view can update that row.
         */
        fun onUnBlockedUser(userId: String, position: Int)
    }

    interface View : BaseView<Presenter> {
        fun onSuccessGetUsersBlocked(users: List<User>, isLoadMore: Boolean)
        fun onSuccessUnBlockedUser(user: User?, position: Int)
    }
}
