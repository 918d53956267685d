/*
 * Pairs the post-action sheet's view and presenter. Most presenter requests have matching success
 * and failure callbacks on the view. The block check has only a success callback carrying a
 * Boolean, and delete has no view callback.
 */
package com.peldavik.forum.app.ui.dialog.sheet.postaction

import com.peldavik.forum.app.ui.base.IBasePresenter
import com.peldavik.forum.app.ui.base.IBaseView
import com.peldavik.friend.domain.entity.friends.Friends

interface PostActionView {
    interface View : IBaseView<Presenter> {
        fun onSuccessBookmarkPost()
        fun onFailedBookmarkPost()

        fun onSuccessUnBookmarkPost()
        fun onFailedUnBookmarkPost()

        fun onSuccessCheckBlockedUser(blocked: Boolean)

        fun onSuccessSendFriendRequest()
        fun onFailedSendFriendRequest()

        fun onSuccessIgnoreFriendRequest()
        fun onFailedIgnoreFriendRequest()

        fun onSuccessAcceptFriendRequest()
        fun onFailedAcceptFriendRequest()

        /**
         * Receives the Friends entity that FriendCore returns for the given dgId, passed through
         * unchanged by the presenter.
         */
        fun onSuccessGetStatusFriend(statusRequest: Friends)
        fun onFailedGetStatusFriend()
    }

    interface Presenter : IBasePresenter {
        fun onBookmarkPost(postId: String)
        fun onUnBookmarkPost(postId: String)
        fun onDeletePost(postId: String)
        fun checkBlockedUser(peldavikUserId: String)
        fun sendFriendRequest(dgId: String)
        fun ignoreFriendRequest(friendRequestId: String)
        fun acceptFriendRequest(friendRequestId: String)
        fun getStatusFriend(dgId: String)
    }
}
