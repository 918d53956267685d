/*
 * Wraps the block, unblock and block-check calls of the block data source and turns each response
 * into a Boolean; data-source errors pass through each Single untouched.
 */
package com.peldavik.friend.data.repository

import com.peldavik.friend.data.datasource.block.BlockDataSource
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.domain.repository.BlockRepository

import io.reactivex.Single

import org.json.JSONObject

class BlockRepositoryImpl(
    private val remoteDataSource: BlockDataSource
): BlockRepository {

    override fun blockUser(payload: BlockFriendRequest): Single<Boolean> {
        return remoteDataSource.blockUser(payload)
            .map {
                true
            }

    }

    override fun checkBlockUser(payload: BlockFriendRequest): Single<Boolean> {
        return remoteDataSource.checkBlocked(payload)
            .map {
                // roomOptions is parsed as JSON, so an unparsable string fails the Single;
                // {"is_blocked":true} gives true, while {} or a missing flag gives false.
                val json = JSONObject(it.data.peldavik.roomOptions)
                if (json.toString() != "{}") {
                    json.optBoolean("is_blocked")
                } else {
                    false
                }
            }
    }

    override fun unBlockUser(payload: BlockFriendRequest): Single<Boolean> {
        return remoteDataSource.unBlockUser(payload)
            .map {
                true
            }
    }

}
