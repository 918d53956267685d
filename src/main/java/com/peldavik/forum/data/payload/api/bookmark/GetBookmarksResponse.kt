/*
 * Types a bookmark list reply as ListDataResponse entries of PostDataResponse posts.
 */
package com.peldavik.forum.data.payload.api.bookmark

import app.response.ListDataResponse
import com.peldavik.forum.data.payload.api.post.PostDataResponse

class GetBookmarksResponse: ListDataResponse<PostDataResponse>()
