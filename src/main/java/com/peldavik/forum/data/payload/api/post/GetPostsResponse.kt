/*
 * Fixes ListDataResponse's item type to PostDataResponse so Gson can parse lists.
 */
package com.peldavik.forum.data.payload.api.post

import app.response.ListDataResponse

class GetPostsResponse : ListDataResponse<PostDataResponse>()
