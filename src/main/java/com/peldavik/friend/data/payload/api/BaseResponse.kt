/*
 * Shared parent giving response models a nullable status, null until set.
 */
package com.peldavik.friend.data.payload.api

import com.peldavik.chat.data.payload.api.BaseResponseStatus

abstract class BaseResponse {
    var status: BaseResponseStatus? = null
}
