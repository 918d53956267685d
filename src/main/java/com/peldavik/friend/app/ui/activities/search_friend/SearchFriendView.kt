/*
 * Sets the contract between the friend search screen and SearchFriendPresenter. List requests take
 * a refresh flag and a name query instead of raw parameters. The list callbacks pass that same
 * isRefresh value back unchanged, while the action callbacks return the id they acted on.
 */
package com.peldavik.friend.app.ui.activities.search_friend

import com.peldavik.friend.app.ui.base.IBasePresenter
import com.peldavik.friend.app.ui.base.IBaseView
import com.peldavik.friend.domain.entity.friends.ListFriends

interface SearchFriendView {

    interface View : IBaseView<SearchFriendView.Presenter> {
        fun onSuccessGetFriends(isRefresh: Boolean, listFriends: ListFriends)

        /**
         * Only called when the unfriend use case emits true.
         */
        fun onSuccessDeleteFriend(dgId: String)

        fun onSuccessAcceptFriendRequest(friendRequestId: String)

        fun onSuccessIgnoreFriendRequest(friendRequestId: String)

        fun onSuccessGetFriendsRequest(isRefresh: Boolean, listFriends: ListFriends)

        /**
         * Called on failure too, with isError true; peldavikUserId says which user the result is
         * for.
         */
        fun onSuccessBlockUserByPeldavikUserId(isError : Boolean,peldavikUserId: String)
    }

    interface Presenter : IBasePresenter {
        /**
         * True restarts at page 1; false asks for the next page and does nothing once the last
         * known page is loaded.
         */
        fun getListFriends(isRefresh: Boolean, query: String)

        fun deleteFriend(dgId: String)

        fun getListFriendsRequest(isRefresh: Boolean, query: String)

        fun ignoreFriendRequest(friendRequestId: String)

        fun acceptFriendRequest(friendRequestId: String)

        fun blockUserByPeldavikUserId(peldavikUserId : String)
    }
}
