/*
 * Binds DataResponse to PostDataResponse so Gson can read a created post.
 */
package com.peldavik.forum.data.payload.api.post

import response.DataResponse

class CreatePostResponse : DataResponse<PostDataResponse>()
