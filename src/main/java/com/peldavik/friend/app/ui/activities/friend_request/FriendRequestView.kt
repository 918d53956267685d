/*
 * Contract between the friend request screen and its presenter. The presenter offers load, accept
 * and ignore, and the view receives success callbacks that carry a request id or a loaded page.
 */
package com.peldavik.friend.app.ui.activities.friend_request

import com.peldavik.friend.app.ui.base.IBasePresenter
import com.peldavik.friend.app.ui.base.IBaseView
import com.peldavik.friend.domain.entity.friends.ListFriends

interface FriendRequestView {

  interface View : IBaseView<Presenter> {

    fun onSuccessAcceptFriendRequest(friendRequestId: String)

    /**
     * isRefresh tells the view whether the page replaces the list or is appended to it.
     */
    fun onSuccessGetFriendsRequest(
      items: ListFriends,
      isRefresh: Boolean
    )

    fun onSuccessIgnoreFriendRequest(friendRequestId: String)
  }

  interface Presenter : IBasePresenter {
    fun acceptFriendRequest(friendRequestId: String)

    fun getListFriendsRequest(isRefresh: Boolean)

    fun ignoreFriendRequest(friendRequestId: String)
  }
}
