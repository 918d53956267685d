/*
 * Declares the contract between the friend screens and their presenter: one Presenter with the
 * friend actions (send, accept, ignore, delete, block, unblock, status and blocked checks), and
 * three callback interfaces for the screens that receive the results. View gets whole lists plus
 * the id each action touched. ProfileView gets only an unread request count and, unlike the other
 * two, does not extend IBaseView. ProfileFriendView gets results about a single user, mostly with
 * no id.
 */
package com.peldavik.friend.app.ui.activities.my_friend

import com.peldavik.friend.app.ui.base.IBasePresenter
import com.peldavik.friend.app.ui.base.IBaseView
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends

interface MyFriendsView {

    interface View : IBaseView<Presenter> {
        fun onSuccessGetFriends(listFriends: ListFriends)

        fun onSuccessDeleteFriend(dgId: String)

        fun onSuccessAcceptFriendRequest(friendRequestId: String)

        fun onSuccessClearUnreadFriendRequest()

        fun onSuccessIgnoreFriendRequest(friendRequestId: String)

        fun onSuccessGetFriendsRequest(listFriends: ListFriends)

        /**
         * The isError flag lets one callback report a failed block as well as a successful one,
         * with the user id saying which row it concerns.
         */
        fun onSuccessBlockUserByPeldavikUserId(isError: Boolean, peldavikUserId: String)
    }

    interface ProfileView {
        fun onSuccessGetUnreadFriendRequest(count: Int)
    }

    interface ProfileFriendView : IBaseView<Presenter> {
        fun onSuccesSendFriendRequest()

        fun onSuccessDeleteFriend()

        fun onSuccessAcceptFriendRequest()

        fun onSuccessIgnoreFriendRequest()

        /**
         * The Friends argument is nullable, so implementations must handle a null status.
         */
        fun onSuccessGetStatusFriendByUserId(friend: Friends?)

        fun onSuccessBlockUserByPeldavikUserId()

        fun onSuccessUnblockUserByPeldavikUserId()

        fun onSuccessCheckBlockedUser(isBlocked: Boolean)
    }

    interface Presenter : IBasePresenter {

        fun sendFriendRequest(peldavikUserId: String)

        fun acceptFriendRequest(friendRequestId: String)

        fun getStatusFriend(peldavikUserId: String)

        /**
         * Takes the query parameters as a ready-made string map, while SearchFriendView's
         * presenter builds its page and name parameters itself.
         */
        fun getListFriends(params: Map<String, String>)

        fun deleteFriend(dgId: String)

        fun getUnreadFriendRequest()

        fun getListFriendsRequest(params: Map<String, String>)

        fun clearUnreadFriendRequest()

        fun ignoreFriendRequest(friendRequestId: String)

        fun blockUserByPeldavikUserId(peldavikUserId: String)

        fun unblockUserByPeldavikUserId(peldavikUserId: String)

        fun checkBlockedUser(peldavikUserId: String)

    }
}
