/*
 * Wraps a single payload of T with the inherited status field.
 */
package com.peldavik.friend.data.payload.api

data class BasicResponseData<out T>(
        val data: T): BaseResponse()
