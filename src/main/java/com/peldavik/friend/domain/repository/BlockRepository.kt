/*
 * Declares checking, blocking and unblocking a user, each taking the same request type and
 * emitting one Boolean as an RxJava Single.
 */
package com.peldavik.friend.domain.repository

import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import io.reactivex.Single

interface BlockRepository {

    fun checkBlockUser(
        request : BlockFriendRequest
    ) : Single<Boolean>

    fun blockUser(
        request : BlockFriendRequest
    ) : Single<Boolean>

    fun unBlockUser(
        request : BlockFriendRequest
    ) : Single<Boolean>
}
