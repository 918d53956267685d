/*
 * Declares reaction calls for a post: add or remove a reaction, list who reacted, count reactions
 * per emoji, and list the available emojis.
 */
package com.peldavik.forum.domain.repository

import com.peldavik.forum.domain.entity.emojis.Emojis
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.entity.reaction.Reaction
import com.peldavik.forum.domain.entity.reaction.ReactionCount

import io.reactivex.Observable
import io.reactivex.Single

interface ReactionRepository {
    /**
     * Adding or removing a reaction emits the updated Post.
     */
    fun createReactionPost(postId: String, emojiId: String): Single<Post>

    fun deleteReactionPost(postId: String): Single<Post>

    fun getUserListReaction(postId: String, params: Map<String, String>): Single<List<Reaction>>

    fun getReactionCountPost(postId: String): Single<List<ReactionCount>>

    /**
     * This is the only member that returns an Observable rather than a Single, so callers may get
     * zero or several emissions.
     */
    fun getEmojisReactionList(): Observable<List<Emojis>>
}
