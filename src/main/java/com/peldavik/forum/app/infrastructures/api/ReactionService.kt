/*
 * Retrofit endpoints for post likes: the emoji list, the like count, the users who liked, and
 * adding or removing a like. Adding and removing both return GetPostResponse, the same type that
 * PostService.getPost yields.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.emojis.EmojisResponse
import com.peldavik.forum.data.payload.api.post.GetPostResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionCountResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionRequest
import com.peldavik.forum.data.payload.api.reaction.ReactionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ReactionService {
    /**
     * Same path as EmojisService.getEmojis, so both calls reach one endpoint.
     */
    @GET("v1/emojis")
    fun getEmojis(): Single<EmojisResponse>

    @GET("v1/posts/{postId}/like-count")
    fun getReactionCount(@Path("postId") postId: String): Single<ReactionCountResponse>

    @GET("v1/posts/{postId}/likes")
    fun getUserReactionList(@Path("postId") postId: String, @QueryMap queries: Map<String, String>): Single<ReactionResponse>

    @POST("v1/posts/{postId}/likes")
    fun createReactionPost(@Path("postId") postId: String, @Body body: ReactionRequest): Single<GetPostResponse>

    /**
     * Sends no body, so only the post id in the path identifies the like to remove.
     */
    @DELETE("v1/posts/{postId}/likes")
    fun deleteReactionPost(@Path("postId") postId: String): Single<GetPostResponse>

}
