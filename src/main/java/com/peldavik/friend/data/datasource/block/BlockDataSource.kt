/*
 * Implements BlockService by passing the block, unblock and block-check calls to the wrapped
 * BlockService. Each Single is returned as is, without being subscribed to.
 */
package com.peldavik.friend.data.datasource.block

import com.peldavik.friend.app.infrastructures.api.BlockService
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.data.payload.api.block.BlockFriendResponse
import com.peldavik.friend.data.payload.api.block.CheckBlockResponse

import io.reactivex.Single

class BlockDataSource(private val apiService: BlockService) : BlockService {
    override fun blockUser(payload: BlockFriendRequest): Single<BlockFriendResponse> {
        return apiService.blockUser(payload)
    }

    /**
     * Takes the same request type as blockUser and unBlockUser, but yields a CheckBlockResponse.
     */
    override fun checkBlocked(payload: BlockFriendRequest): Single<CheckBlockResponse> {
        return apiService.checkBlocked(payload)
    }

    override fun unBlockUser(payload: BlockFriendRequest): Single<BlockFriendResponse> {
        return apiService.unBlockUser(payload)
    }
}
