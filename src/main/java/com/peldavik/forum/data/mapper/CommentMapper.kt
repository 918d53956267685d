package com.peldavik.forum.data.mapper

import com.peldavik.forum.data.payload.api.comment.CommentDataResponse
import com.peldavik.forum.data.payload.api.comment.CreateCommentRequest
import com.peldavik.forum.data.payload.api.comment.DataCommentResponse
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.common.Media
import annotations.Generated

@Generated
class CommentMapper(
    private val creatorMapper: CreatorMapper,
    private val mediaMapper: MediaMapper,
) {

    fun mappingCommentListToDomain(result: DataCommentResponse): List<Comment> = buildList {
        result.data?.forEach { response ->
            add(mappingCommentToDomain(response))
        }
    }

    fun mappingCommentToDomain(result: CommentDataResponse): Comment = Comment(
        id = result.id,
        idPost = result.postId,
        content = result.content,
        media = mediaMapper.mapResponseToDomain(result.payload?.media),
        creator = creatorMapper.mapResponseToDomain(result.creator),
        commentTime = result.createAt
    )

    fun mappingDomainToRequest(
        postId: String,
        content: String,
        media: List<Media>
    ): CreateCommentRequest = CreateCommentRequest(
        postId = postId,
        content = content,
        media = mediaMapper.mapDomainToRequest(media).toMutableList()
    )

}
