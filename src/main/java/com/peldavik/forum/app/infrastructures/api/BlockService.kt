/*
 * Retrofit endpoints to block, unblock and check blocking, all taking a BlockUserRequest body.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.block.BlockResponse
import com.peldavik.forum.data.payload.api.block.BlockUserRequest
import com.peldavik.forum.data.payload.api.block.CheckBlockResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface BlockService {
    @POST("v1/users/block")
    fun blockUser(@Body body: BlockUserRequest): Single<BlockResponse>

    @HTTP(method = "DELETE", path = "v1/users/unblock", hasBody = true)
    fun unBlockUser(@Body body: BlockUserRequest): Single<BlockResponse>

    @POST("v1/users/blocked/check")
    fun checkBlocked(@Body request: BlockUserRequest): Single<CheckBlockResponse>

}
