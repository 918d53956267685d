/*
 * Abstract parent giving each subclass a mutable status that stays null until assigned.
 */
package com.peldavik.chat.data.payload.api

abstract class BaseResponse {

    var status: BaseResponseStatus? = null
}
