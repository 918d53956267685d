/*
 * Declares comment calls: list a post's comments from string parameters, create a comment with
 * text and media, and delete one by id.
 */
package com.peldavik.forum.domain.repository

import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.common.Media

import io.reactivex.Single

interface CommentRepository {
    fun getCommentPost(params: Map<String, String>): Single<List<Comment>>

    /**
     * Emits the created Comment rather than a flag.
     */
    fun createComment(postId: String, message: String, medias: List<Media>): Single<Comment>

    fun deleteComment(commentId: String): Single<Boolean>
}
