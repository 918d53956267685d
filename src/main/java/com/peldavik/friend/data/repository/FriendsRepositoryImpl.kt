/*
 * Adapts the friends data source to the domain repository. List and status responses go through
 * FriendsMapper into domain entities, and the unread call becomes a count. Every other action
 * becomes true once its Single succeeds. Errors are never mapped, so a data-source failure reaches
 * the caller as an error of the returned Single.
 */
package com.peldavik.friend.data.repository

import com.peldavik.friend.data.datasource.friends.FriendsDataSource
import com.peldavik.friend.data.mapper.FriendsMapper
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.data.payload.api.friends.UnreadFriendResponse
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.repository.FriendsRepository

import io.reactivex.Single

class FriendsRepositoryImpl(
    private val remoteDataSource: FriendsDataSource,
    private val mapper: FriendsMapper
): FriendsRepository {

    override fun getFriends(query: Map<String, String>): Single<ListFriends> {
        return remoteDataSource.getFriends(query)
            .map {
                mapper.mappingListFriendsToDomain(it)
            }
    }

    override fun getFriendsRequest(query: Map<String, String>): Single<ListFriends> {
        return remoteDataSource.getFriendsRequest(query)
            .map {
                // Pending requests use their own mapper method, not the one for confirmed friends,
                // so the two list calls are not interchangeable.
                mapper.mappingListFriendsRequestToDomain(it)
            }
    }

    override fun sendFriendsRequest(payload: SendFriendsRequest): Single<Boolean> {
        return remoteDataSource.sendFriendsRequest(payload)
            .map {
                // The response is discarded; true only signals that the request went through.
                true
            }
    }

    override fun acceptFriendsRequest(friendRequestID: String): Single<Boolean> {
        return remoteDataSource.acceptFriendsRequest(friendRequestID)
            .map { true }
    }

    override fun ignoreFriendsRequest(friendRequestID: String): Single<Boolean> {
        return remoteDataSource.ignoreFriendsRequest(friendRequestID)
            .map { true }
    }

    override fun deleteFriend(userID: String): Single<Boolean> {
        return remoteDataSource.deleteFriend(userID)
            .map { true }
    }

    override fun checkFriendStatus(userID: String): Single<Friends> {
        // The lookups by ID and by username share one mapper method, so both yield the same
        // Friends shape.
        return remoteDataSource.checkFriendStatus(userID)
            .map { mapper.mappingCheckStatusFriendRequestToStatus(it) }
    }

    override fun checkFriendStatusByUsername(username: String): Single<Friends> {
        return remoteDataSource.checkFriendStatusByUsername(username)
            .map { mapper.mappingCheckStatusFriendRequestToStatus(it) }
    }

    override fun unreadFriendRequest(): Single<Int> {
        // The payload is cast to UnreadFriendResponse, so any other data type fails the Single; a
        // null notificationCount becomes 0.
        return remoteDataSource.getUnreadFriendRequest()
            .map { (it.data as UnreadFriendResponse).notificationCount ?: 0 }
    }

    override fun clearUnreadFriendRequest(): Single<Boolean> {
        return remoteDataSource.clearUnreadFriendRequest()
            .map { true }
    }

}
