/*
 * Retrofit endpoints to block a user, unblock a user and check block status; each sends the same
 * BlockFriendRequest body and emits one parsed response.
 */
package com.peldavik.friend.app.infrastructures.api

import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.data.payload.api.block.BlockFriendResponse
import com.peldavik.friend.data.payload.api.block.CheckBlockResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface BlockService {

    // user block
    @POST("v1/users/block")
    fun blockUser(@Body request: BlockFriendRequest): Single<BlockFriendResponse>

    // user un block

    @HTTP(method = "DELETE", path = "v1/users/unblock", hasBody = true)
    fun unBlockUser(@Body request: BlockFriendRequest): Single<BlockFriendResponse>

    // check block

    @POST("v1/users/blocked/check")
    fun checkBlocked(@Body request: BlockFriendRequest): Single<CheckBlockResponse>


}
