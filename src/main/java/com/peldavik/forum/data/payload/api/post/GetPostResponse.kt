/*
 * Fixes DataResponse's payload type to one PostDataResponse for Gson parsing.
 */
package com.peldavik.forum.data.payload.api.post

import response.DataResponse

class GetPostResponse : DataResponse<PostDataResponse>()
