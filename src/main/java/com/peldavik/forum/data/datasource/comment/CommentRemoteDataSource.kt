/*
 * Implements CommentService by delegating create, delete and fetch calls to an injected
 * CommentService. Subscription, threading and error handling stay with whoever subscribes to the
 * returned Single.
 */
package com.peldavik.forum.data.datasource.comment

import com.peldavik.forum.app.infrastructures.api.CommentService
import com.peldavik.forum.data.payload.api.comment.CreateCommentRequest
import com.peldavik.forum.data.payload.api.comment.CreateCommentResponse
import com.peldavik.forum.data.payload.api.comment.DeleteCommentResponse
import com.peldavik.forum.data.payload.api.comment.GetCommentResponse

import io.reactivex.Single

import retrofit2.http.Body

class CommentRemoteDataSource constructor(
    private val apiService: CommentService
) : CommentService {

    override fun createComment(@Body bodyRequest: CreateCommentRequest): Single<CreateCommentResponse> =
        apiService.createComment(bodyRequest)

    override fun deleteComment(commentId: String): Single<DeleteCommentResponse> =
        apiService.deleteComment(commentId)

    override fun getCommentPost(query: Map<String, String>): Single<GetCommentResponse> =
        apiService.getCommentPost(query)

}
