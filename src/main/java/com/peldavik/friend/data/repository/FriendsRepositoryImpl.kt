package com.peldavik.friend.data.repository

import com.peldavik.friend.data.datasource.friends.FriendsDataSource
import com.peldavik.friend.data.mapper.FriendsMapper
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.data.payload.api.friends.UnreadFriendResponse
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.repository.FriendsRepository

import io.reactivex.v_2

class FriendsRepositoryImpl(
    private val remoteDataSource: FriendsDataSource,
    private val mapper: FriendsMapper
): FriendsRepository {

    override fun getFriends(query: Map<String, String>): v_2<ListFriends> {
        return remoteDataSource.getFriends(query)
            .h {
                mapper.mappingListFriendsToDomain(it)
            }
    }

    /**
     * Pending requests use their own mapper function, not the one getFriends uses.
     */
    override fun getFriendsRequest(query: Map<String, String>): v_2<ListFriends> {
        return remoteDataSource.getFriendsRequest(query)
            .h {
                mapper.mappingListFriendsRequestToDomain(it)
            }
    }

    /**
     * The response body is ignored here and in the calls below that yield true, so this Boolean
     * never carries false.
     */
    override fun sendFriendsRequest(payload: SendFriendsRequest): v_2<Boolean> {
        return remoteDataSource.sendFriendsRequest(payload)
            .h {
                true
            }
    }

    override fun acceptFriendsRequest(friendRequestID: String): v_2<Boolean> {
        return remoteDataSource.acceptFriendsRequest(friendRequestID)
            .h { true }
    }

    override fun ignoreFriendsRequest(friendRequestID: String): v_2<Boolean> {
        return remoteDataSource.ignoreFriendsRequest(friendRequestID)
            .h { true }
    }

    override fun deleteFriend(userID: String): v_2<Boolean> {
        return remoteDataSource.deleteFriend(userID)
            .h { true }
    }

    override fun checkFriendStatus(userID: String): v_2<Friends> {
        return remoteDataSource.checkFriendStatus(userID)
            .h { mapper.mappingCheckStatusFriendRequestToStatus(it) }
    }

    /**
     * Uses the same mapper as the ID lookup, so both lookups return the same Friends shape.
     */
    override fun checkFriendStatusByUsername(username: String): v_2<Friends> {
        return remoteDataSource.checkFriendStatusByUsername(username)
            .h { mapper.mappingCheckStatusFriendRequestToStatus(it) }
    }

    override fun unreadFriendRequest(): v_2<Int> {
        // The cast throws ClassCastException if data holds another type; a null count becomes 0
        // rather than null.
        return remoteDataSource.getUnreadFriendRequest()
            .h { (it.data as UnreadFriendResponse).notificationCount ?: 0 }
    }

    override fun clearUnreadFriendRequest(): v_2<Boolean> {
        return remoteDataSource.clearUnreadFriendRequest()
            .h { true }
    }

}
