package com.peldavik.friend.data.payload.api

abstract class BaseResponse {
    /**
     * Stays null unless a status is assigned, so readers must null-check.
     */
    var status: BaseResponseStatus? = null
}
