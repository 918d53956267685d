package com.peldavik.chat.data.payload.api

/**
 * The "status" object of a response; nothing reads its fields yet.
 */
class BaseResponseStatus
