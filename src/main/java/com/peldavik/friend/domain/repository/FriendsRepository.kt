/*
 * Declares the friend-request and friendship operations as RxJava Singles, each emitting one
 * result or an error. Listing calls take a string query map and return a paged ListFriends, while
 * status checks return a Friends whose flags describe the relation. Accepting and ignoring go by
 * friendRequestId, while deletion goes by userId.
 */
package com.peldavik.friend.domain.repository

import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import io.reactivex.Single

interface FriendsRepository {

    fun sendFriendsRequest(
        request : SendFriendsRequest
    ) : Single<Boolean>

    fun getFriendsRequest(
        params : Map<String,String>
    ) : Single<ListFriends>

    fun acceptFriendsRequest(
        friendRequestId : String
    ) : Single<Boolean>

    fun ignoreFriendsRequest(
        friendRequestId : String
    ) : Single<Boolean>

    fun getFriends(
        params : Map<String,String>
    ) : Single<ListFriends>

    fun checkFriendStatus(
        userId : String
    ): Single<Friends>

    fun checkFriendStatusByUsername(
        username : String
    ): Single<Friends>

    fun deleteFriend(
        userId : String
    ) : Single<Boolean>

    fun unreadFriendRequest() : Single<Int>

    fun clearUnreadFriendRequest() : Single<Boolean>

}
