/*
 * Retrofit endpoints to create, delete and list comments; each returns an RxJava Single that emits
 * one response or an error.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.comment.CreateCommentRequest
import com.peldavik.forum.data.payload.api.comment.CreateCommentResponse
import com.peldavik.forum.data.payload.api.comment.DeleteCommentResponse
import com.peldavik.forum.data.payload.api.comment.GetCommentResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CommentService {
    @POST("v1/comments")
    fun createComment(@Body createCommentRequest: CreateCommentRequest): Single<CreateCommentResponse>

    @DELETE("v1/comments/{commentId}")
    fun deleteComment(@Path("commentId") commentId: String): Single<DeleteCommentResponse>

    /**
     * Unlike the path-based calls, only the query map entries choose what is fetched, and each
     * entry is sent as a query parameter.
     */
    @GET("v1/comments")
    fun getCommentPost(@QueryMap queries: Map<String, String>): Single<GetCommentResponse>
}
