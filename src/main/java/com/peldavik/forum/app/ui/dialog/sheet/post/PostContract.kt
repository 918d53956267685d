/*
 * Declares the view–presenter contract for a bottom sheet of actions on a post. The presenter
 * receives the post through initPost and handles chat, friendship, edit, delete, report and
 * bookmark requests. It reports back through View callbacks: loading flags for each request,
 * success callbacks carrying the updated post or friendship, onError, onNavigateToLogin and
 * onShowForbiddenPage. One of the three onShow…PostAction callbacks picks which set of actions the
 * sheet shows.
 */
package com.peldavik.forum.app.ui.dialog.sheet.post

import app.error.AppError
import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.friend.domain.entity.friends.Friends

interface PostContract {

    interface View : BaseView2 {

        fun onAttachView()

        fun onDetachView()

        fun onDismissBottomSheet()

        fun onLoadingAddFriend(loading: Boolean)

        fun onLoadingSendPersonalChat(loading: Boolean)

        fun onLoadingBookmarkPost(loading: Boolean)

        fun onNavigateToLogin()

        fun onSuccessUpdateBookmarkPost(post: Post, isBookmarked: Boolean)

        fun onError(error: AppError)

        fun onShowForbiddenPage(creator: Creator)

        fun onSendPersonalChat(creator: Creator)

        fun onShowMyPostAction(post: Post)

        fun onShowOtherPostAction(post: Post)

        fun onShowDefaultPostAction(post: Post)

        fun onSuccessUpdatePost(post: Post)

        fun onUpdatePost(post: Post)

        fun onDeletePost(post: Post)

        fun onReportPost(post: Post)

        fun onShowFriendConfirmation(friends: Friends)

        fun onSuccessGetStatusFriendShip(friends: Friends)
    }

    /**
     * onAttach and onDestroy are redeclared from PresenterLifecycle with this contract's View
     * type.
     */
    interface Presenter : PresenterLifecycle<View> {

        override fun onAttach(view: View)

        override fun onDestroy()

        fun sendPersonalChat()

        fun getFriendStatus()

        fun addFriend()

        fun sendFriendRequest()

        fun ignoreFriendRequest()

        fun acceptFriendRequest()

        /**
         * Accepts null, so the presenter may be started without a post.
         */
        fun initPost(post: Post?)

        fun updatePost()

        fun deletePost()

        fun reportPost()

        fun bookmarkPost()
    }
}
