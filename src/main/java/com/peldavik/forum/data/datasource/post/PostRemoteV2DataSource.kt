/*
 * Implements PostServiceV2, which here exposes only post listing, by forwarding getPosts to an
 * injected PostServiceV2.
 */
package com.peldavik.forum.data.datasource.post

import com.peldavik.forum.app.infrastructures.api.PostServiceV2
import com.peldavik.forum.data.payload.api.post.GetPostsResponse

import io.reactivex.Single

import retrofit2.http.QueryMap

class PostRemoteV2DataSource constructor(private val apiService: PostServiceV2) : PostServiceV2 {

    /**
     * The query map passes through unchanged.
     */
    override fun getPosts(@QueryMap query: Map<String, String>): Single<GetPostsResponse> =
        apiService.getPosts(query)

}
