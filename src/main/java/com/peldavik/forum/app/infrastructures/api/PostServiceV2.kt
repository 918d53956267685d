/*
 * Retrofit endpoint for the v2 post listing; it returns the same GetPostsResponse type as the v1
 * getPosts.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.post.GetPostsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PostServiceV2 {
    @GET("v2/posts")
    fun getPosts(@QueryMap queries: Map<String, String>): Single<GetPostsResponse>
}
