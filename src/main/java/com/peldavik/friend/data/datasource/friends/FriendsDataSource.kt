/*
 * Implements FriendsService by forwarding every friend-related call to the wrapped FriendsService.
 * These calls cover listing friends and requests, and sending, accepting, ignoring and deleting
 * them. Each method returns the delegate's Single untouched, so subscription, threading and error
 * handling stay with the caller. List calls come back as a paginated BaseDataListResponse, and
 * single results as BasicResponseData.
 */
package com.peldavik.friend.data.datasource.friends

import com.peldavik.friend.app.infrastructures.api.FriendsService
import com.peldavik.friend.data.payload.api.BaseDataListResponse
import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.friend.data.payload.api.BasicResponseData
import com.peldavik.friend.data.payload.api.friends.AcceptFriendRequestResponse
import com.peldavik.friend.data.payload.api.friends.CheckFriendsStatusResponse
import com.peldavik.friend.data.payload.api.friends.FriendsRequestResponse
import com.peldavik.friend.data.payload.api.friends.FriendsResponse
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.data.payload.api.friends.UnreadFriendResponse

import io.reactivex.Single

class FriendsDataSource(private val apiService: FriendsService):
        FriendsService {

    /**
     * Keyed by the friend request id rather than a user id, as ignoreFriendsRequest is too.
     */
    override fun acceptFriendsRequest(friendRequestID: String): Single<BasicResponseData<AcceptFriendRequestResponse>> {
        return apiService.acceptFriendsRequest(friendRequestID)
    }

    override fun checkFriendStatus(userID: String): Single<BasicResponseData<CheckFriendsStatusResponse>> {
        return apiService.checkFriendStatus(userID)
    }

    /**
     * Has the same result type as checkFriendStatus, but looks the user up by username instead of
     * by user id.
     */
    override fun checkFriendStatusByUsername(username: String): Single<BasicResponseData<CheckFriendsStatusResponse>> {
        return apiService.checkFriendStatusByUsername(username)
    }

    override fun clearUnreadFriendRequest(): Single<BasicResponseData<BasicResponse>> {
        return apiService.clearUnreadFriendRequest()
    }

    override fun deleteFriend(userID: String): Single<BasicResponseData<BasicResponse>> {
        return apiService.deleteFriend(userID)
    }

    /**
     * The query map is passed through unchanged, so the caller must set any filtering or paging
     * keys.
     */
    override fun getFriends(query: Map<String, String>): Single<BaseDataListResponse<FriendsResponse>> {
        return apiService.getFriends(query)
    }

    override fun getFriendsRequest(query: Map<String, String>): Single<BaseDataListResponse<FriendsRequestResponse>> {
        return apiService.getFriendsRequest(query)
    }

    override fun getUnreadFriendRequest(): Single<BasicResponseData<UnreadFriendResponse>> {
        return apiService.getUnreadFriendRequest()
    }

    override fun ignoreFriendsRequest(friendRequestID: String): Single<BasicResponseData<BasicResponse>> {
        return apiService.ignoreFriendsRequest(friendRequestID)
    }

    /**
     * This is the only call in this class that takes a request body; the others pass ids,
     * usernames, query maps or nothing.
     */
    override fun sendFriendsRequest(payload: SendFriendsRequest): Single<BasicResponseData<BasicResponse>> {
        return apiService.sendFriendsRequest(payload)
    }
}
