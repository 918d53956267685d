/*
 * Pairs a nullable Post to update with an UpdatePostUseCase.OnUpdatePostListener; it has no JSON
 * key mapping.
 */
package com.peldavik.forum.data.payload.api.post

import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.post.UpdatePostUseCase

data class UpdatePostRequest(
        val post: Post?,
        val listener: UpdatePostUseCase.OnUpdatePostListener

)
