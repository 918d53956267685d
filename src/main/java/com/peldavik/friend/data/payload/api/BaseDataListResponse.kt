/*
 * Wraps a Pagination of T; status is inherited from BaseResponse.
 */
package com.peldavik.friend.data.payload.api

data class BaseDataListResponse<out T>(
        val data: Pagination<T>): BaseResponse()
