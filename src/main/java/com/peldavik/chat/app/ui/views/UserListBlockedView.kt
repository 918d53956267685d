package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.User
import annotations.Generated

@Generated
interface UserListBlockedView {
    interface View: BaseView<UserListBlockedView.Presenter> {
        fun onSuccessGetUsersBlocked(data: List<User>)
        fun onSuccessUnBlockedUser(data: User, adapterPosition: Int)
    }
    interface Presenter : BasePresenter {
        fun onGetUsersBlocked()
        fun onBlockedUser(userId: String)
        fun onUnBlockedUser(user: User, adapterPosition: Int)
    }
}
