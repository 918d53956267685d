/*
 * Implements BlockService by forwarding every call to an injected BlockService instance. It adds
 * no caching, threading or error handling of its own.
 */
package com.peldavik.forum.data.datasource.block

import com.peldavik.forum.app.infrastructures.api.BlockService
import com.peldavik.forum.data.payload.api.block.BlockResponse
import com.peldavik.forum.data.payload.api.block.BlockUserRequest
import com.peldavik.forum.data.payload.api.block.CheckBlockResponse

import io.reactivex.Single

class BlockDataSource constructor(
    private val apiService: BlockService
) : BlockService {
    override fun blockUser(payload: BlockUserRequest): Single<BlockResponse> =
        apiService.blockUser(payload)

    /**
     * Uses the same request type as blockUser, but returns CheckBlockResponse instead of
     * BlockResponse.
     */
    override fun checkBlocked(payload: BlockUserRequest): Single<CheckBlockResponse> =
        apiService.checkBlocked(payload)

    override fun unBlockUser(payload: BlockUserRequest): Single<BlockResponse> =
        apiService.unBlockUser(payload)

}
