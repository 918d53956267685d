package com.peldavik.forum.data.payload.api.post

import response.SingleResponse

/**
 * A concrete subclass fixes the generic type argument so Gson can resolve PostDataResponse.
 */
class UpdatePostResponse : SingleResponse<PostDataResponse>()
