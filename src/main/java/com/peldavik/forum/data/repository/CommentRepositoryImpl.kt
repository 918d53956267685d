/*
 * Bridges comment operations between domain values and the comment service. Creation has the
 * mapper build a request from the post id, content and media, then converts the returned data back
 * into a Comment. Deletion reports true on success, and listing maps the response data into domain
 * comments.
 */
package com.peldavik.forum.data.repository

import com.peldavik.forum.app.infrastructures.api.CommentService
import com.peldavik.forum.data.mapper.CommentMapper
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.repository.CommentRepository
import io.reactivex.Single

class CommentRepositoryImpl(
  private val remoteDataSource: CommentService,
  private val mapper: CommentMapper
) : CommentRepository {

  override fun createComment(
    postId: String,
    content: String,
    media: List<Media>
  ): Single<Comment> {
    // The returned Comment is built from the response data, not from the arguments passed in.
    return remoteDataSource.createComment(mapper.mappingDomainToRequest(postId, content, media))
      .map { response ->
        mapper.mappingCommentToDomain(response.data)
      }
  }

  override fun deleteComment(commentId: String): Single<Boolean> {
    return remoteDataSource.deleteComment(commentId).map {
      true
    }
  }

  override fun getCommentPost(params: Map<String, String>): Single<List<Comment>> {
    return remoteDataSource.getCommentPost(params).map { response ->
      mapper.mappingCommentListToDomain(response.data)
    }
  }
}
