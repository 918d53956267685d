/*
 * Pairs a nullable Post with a CreatePostV2UseCase.OnCreatePostListener so both travel as one
 * value.
 */
package com.peldavik.forum.data.payload.api.post

import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.usecase.post.CreatePostV2UseCase

data class CreatePostRequest(
  val post: Post?,
  val listener: CreatePostV2UseCase.OnCreatePostListener
)
