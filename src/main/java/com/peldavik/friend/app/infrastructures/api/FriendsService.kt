/*
 * Retrofit interface for the friends API. It lists friends and incoming requests, sends, accepts
 * and ignores requests, removes friends, checks friendship status, and reads or clears unread
 * friend-request notifications. Every call returns a Single that emits one parsed body or an
 * error. Most bodies are wrapped in BasicResponseData, while the two list endpoints use
 * BaseDataListResponse.
 */
package com.peldavik.friend.app.infrastructures.api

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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface FriendsService {

    /**
     * QueryMap turns each map entry into a query parameter, so the caller chooses the keys; an
     * empty map sends no query parameters.
     */
    @GET("v1/friends")
    fun getFriends(@QueryMap options: Map<String, String>): Single<BaseDataListResponse<FriendsResponse>>

    @POST("v1/friend-request")
    fun sendFriendsRequest(@Body request: SendFriendsRequest): Single<BasicResponseData<BasicResponse>>

    @GET("v1/friend-request")
    fun getFriendsRequest(@QueryMap options: Map<String, String>): Single<BaseDataListResponse<FriendsRequestResponse>>

    /**
     * Retrofit substitutes the id into the path segment and URL-encodes it; the id names the
     * friend request itself, not a user.
     */
    @PUT("v1/friend-request/accept/{friendRequestID}")
    fun acceptFriendsRequest(@Path("friendRequestID") friendRequestID: String): Single<BasicResponseData<AcceptFriendRequestResponse>>

    @DELETE("v1/friend-request/{friendRequestID}")
    fun ignoreFriendsRequest(@Path("friendRequestID") friendRequestID: String): Single<BasicResponseData<BasicResponse>>

    @DELETE("v1/friends/{userID}")
    fun deleteFriend(@Path("userID") userID: String): Single<BasicResponseData<BasicResponse>>

    @GET("v1/friends/{userID}")
    fun checkFriendStatus(@Path("userID") userID: String): Single<BasicResponseData<CheckFriendsStatusResponse>>

    /**
     * This differs from checkFriendStatus only by the username segment in the path, even though
     * the parameter is named userID.
     */
    @GET("v1/friends/username/{userID}")
    fun checkFriendStatusByUsername(@Path("userID") userID: String): Single<BasicResponseData<CheckFriendsStatusResponse>>

    @GET("v1/friends/notifications")
    fun getUnreadFriendRequest(): Single<BasicResponseData<UnreadFriendResponse>>

    /**
     * Uses the same path as getUnreadFriendRequest; only the DELETE method separates clearing from
     * reading.
     */
    @DELETE("v1/friends/notifications")
    fun clearUnreadFriendRequest(): Single<BasicResponseData<BasicResponse>>
}
