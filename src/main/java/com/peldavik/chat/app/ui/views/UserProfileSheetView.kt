package com.peldavik.chat.app.ui.views

import android.content.Context
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.BlockUser
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.User
import com.peldavik.friend.domain.entity.friends.Friends
import java.io.File
import annotations.Generated

@Generated
interface UserProfileSheetView {
    interface View: BaseView<UserProfileSheetView.Presenter> {
        fun onSuccessGetUserBadge(avatar: File?, profile: Profile)
        fun onSuccessGetBlockedList(data: List<User>?)
        fun onSuccessCheckBlockedUser(context: Context, blockUser: BlockUser, directMessage: DirectMessage, isBlock: Boolean)
        fun onSuccessBlockedUser(context: Context)
        fun onSuccessUnBlockedUser()
        fun onAlreadyBlocked(context: Context)
        fun onSuccessGetStatusBlockUser(data: Friends?)
        fun onSuccessAddFriendRequest()
        fun onSuccessAcceptFriendRequest()
        fun onSuccessIgnoreFriendRequest()
    }
    interface Presenter : BasePresenter {
        fun onGetUserBadge(opponentId: String)
        fun onGetUserBlockedList()
        fun onCheckBlockedUser(directMessage: DirectMessage, isGoToChat: Boolean)
        fun onBlockedUser(userId: String)
        fun onUnBlockedUser(userId: String)
        fun onGetStatusBlockUser(userId: String)
        fun onAddFriendRequest(userId: String)
        fun onAcceptFriendRequest(userId: String)
        fun onIgnoreFriendRequest(userId: String)
    }
}
