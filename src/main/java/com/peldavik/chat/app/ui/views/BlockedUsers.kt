package com.peldavik.chat.app.ui.views

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.domain.User

interface BlockedUsers {

    interface Presenter : BasePresenter {
        fun onGetUserData(): UserData
        fun onGetUsersBlocked(isLoadMore: Boolean)
        /**
         * user and position are also passed to onSuccessUnBlockedUser, so the view can drop that user.
         */
        fun onUnBlockedUser(user: User, position: Int)
    }

    interface View : BaseView<Presenter> {
        fun onSuccessGetUsersBlocked(users: List<User>, isLoadMore: Boolean)
        fun onSuccessUnBlockedUser(user: User?, position: Int)
    }
}
