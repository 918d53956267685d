/*
 * Turns block-related remote calls into Boolean results. Block and unblock report true whenever
 * the remote call succeeds. The block check reads a flag out of a JSON room options string carried
 * on the response.
 */
package com.peldavik.forum.data.repository

import com.peldavik.forum.data.datasource.block.BlockDataSource
import com.peldavik.forum.data.payload.api.block.BlockUserRequest
import com.peldavik.forum.domain.repository.BlockRepository
import io.reactivex.Single
import org.json.JSONObject

class BlockRepositoryImpl(
  private val remoteDataSource: BlockDataSource
) : BlockRepository {

  companion object {
    private const val IS_BLOCKED = "is_blocked"
  }

  /**
   * The Single gives true only on success; a failed remote call comes through as an error, never
   * as false.
   */
  override fun blockUser(payload: BlockUserRequest): Single<Boolean> =
    remoteDataSource.blockUser(payload)
      .map { true }

  override fun unBlockUser(payload: BlockUserRequest): Single<Boolean> =
    remoteDataSource.unBlockUser(payload)
      .map { true }

  override fun checkBlockUser(payload: BlockUserRequest): Single<Boolean> =
    remoteDataSource.checkBlocked(payload)
      .map {
        val roomOption = JSONObject(it.data.peldavik.roomOptions)
        // An empty options object counts as not blocked, and optBoolean also gives false when the
        // flag is missing or not a boolean.
        if (roomOption.toString() != "{}") roomOption.optBoolean(IS_BLOCKED) else false
      }
}
