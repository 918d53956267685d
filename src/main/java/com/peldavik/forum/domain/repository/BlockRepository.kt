/*
 * Declares the block, unblock and block-status calls. All three take the same BlockUserRequest and
 * emit one Boolean through an RxJava Single.
 */
package com.peldavik.forum.domain.repository

import com.peldavik.forum.data.payload.api.block.BlockUserRequest

import io.reactivex.Single

interface BlockRepository {
    fun blockUser(request: BlockUserRequest): Single<Boolean>
    fun unBlockUser(request: BlockUserRequest): Single<Boolean>
    fun checkBlockUser(request: BlockUserRequest): Single<Boolean>
}
