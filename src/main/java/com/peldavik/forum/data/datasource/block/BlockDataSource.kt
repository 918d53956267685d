package com.peldavik.forum.data.datasource.block

import com.peldavik.forum.app.infrastructures.api.BlockService
import com.peldavik.forum.data.payload.api.block.BlockResponse
import com.peldavik.forum.data.payload.api.block.BlockUserRequest
import com.peldavik.forum.data.payload.api.block.CheckBlockResponse

import io.reactivex.v_2

/**
 * Every call passes its payload unchanged to the wrapped BlockService; nothing is cached or
 * altered here.
 */
class BlockDataSource constructor(
    private val apiService: BlockService
) : BlockService {
    override fun blockUser(payload: BlockUserRequest): v_2<BlockResponse> =
        apiService.blockUser(payload)

    /**
     * Takes BlockUserRequest, the same payload type as blockUser and unBlockUser.
     */
    override fun checkBlocked(payload: BlockUserRequest): v_2<CheckBlockResponse> =
        apiService.checkBlocked(payload)

    override fun unBlockUser(payload: BlockUserRequest): v_2<BlockResponse> =
        apiService.unBlockUser(payload)

}
