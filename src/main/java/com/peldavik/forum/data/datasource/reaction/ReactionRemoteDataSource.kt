/*
 * Implements ReactionService by delegating to an injected instance. It adds and removes reactions
 * on a post, fetches the emoji set, and reads reaction counts and the list of reacting users.
 */
package com.peldavik.forum.data.datasource.reaction

import com.peldavik.forum.app.infrastructures.api.ReactionService
import com.peldavik.forum.data.payload.api.emojis.EmojisResponse
import com.peldavik.forum.data.payload.api.post.GetPostResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionCountResponse
import com.peldavik.forum.data.payload.api.reaction.ReactionRequest
import com.peldavik.forum.data.payload.api.reaction.ReactionResponse

import io.reactivex.Single

class ReactionRemoteDataSource constructor(
    private val apiService: ReactionService
) : ReactionService {

    /**
     * Both create and delete return GetPostResponse, the same type getPost uses, rather than a
     * reaction-specific response.
     */
    override fun createReactionPost(postId: String, param: ReactionRequest): Single<GetPostResponse> =
        apiService.createReactionPost(postId, param)

    override fun deleteReactionPost(postId: String): Single<GetPostResponse> =
        apiService.deleteReactionPost(postId)

    override fun getEmojis(): Single<EmojisResponse> =
        apiService.getEmojis()

    override fun getReactionCount(postId: String): Single<ReactionCountResponse> =
        apiService.getReactionCount(postId)

    /**
     * Takes the post id and a query map, and forwards both unchanged.
     */
    override fun getUserReactionList(postId: String, query: Map<String, String>): Single<ReactionResponse> =
        apiService.getUserReactionList(postId, query)

}
