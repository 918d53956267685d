/*
 * Serves post operations from two remote data sources and one post mapper. Creating, updating,
 * deleting, fetching a single post, listing the user's own posts and uploading media all go
 * through the V1 source. The general post feed uses the V2 source. Domain posts are turned into
 * request payloads before sending, and each response except deletion's is converted back by the
 * mappingResponseToDomain overload that matches its type.
 */
package com.peldavik.forum.data.repository

import com.peldavik.forum.data.datasource.post.PostRemoteV1DataSource
import com.peldavik.forum.data.datasource.post.PostRemoteV2DataSource
import com.peldavik.forum.data.mapper.PostMapper
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.PostRepository
import app.paging.PagedResult
import io.reactivex.Single
import okhttp3.RequestBody

class PostRepositoryImpl(
  private val remoteDataSource: PostRemoteV1DataSource,
  private val remoteDataSourceV2: PostRemoteV2DataSource,
  private val mapper: PostMapper
) : PostRepository {

  override fun createPost(post: Post): Single<Post> {
    return remoteDataSource.createPost(mapper.mappingDomainToCreatePostRequest(post)).map { response ->
      mapper.mappingResponseToDomain(response.data)
    }
  }

  override fun updatePost(post: Post): Single<Post> {
    // The post id is sent separately from the update payload, so the Post passed in must already
    // carry its id.
    return remoteDataSource.updatePost(post.id, mapper.mappingDomainToUpdatePostRequest(post))
      .map { response ->
        mapper.mappingResponseToDomain(response.data)
      }
  }

  override fun deletePost(postId: String): Single<Boolean> {
    // Deletion yields true on success and does not map the response.
    return remoteDataSource.deleteMyPost(postId).map { true }
  }

  override fun getDetailPost(postId: String): Single<Post> {
    return remoteDataSource.getPost(postId).map { response ->
      mapper.mappingResponseToDomain(response.data)
    }
  }

  override fun getMyPosts(params: Map<String, String>): Single<PagedResult<List<Post>>> {
    return remoteDataSource.getMyPosts(params).map { response ->
      mapper.mappingResponseToDomain(response)
    }
  }

  override fun getPosts(query: Map<String, String>): Single<PagedResult<List<Post>>> {
    return remoteDataSourceV2.getPosts(query).map { response ->
      mapper.mappingResponseToDomain(response)
    }
  }

  override fun uploadMedia(media: RequestBody): Single<String> {
    // The upload result is a String that the mapper extracts from the upload response.
    return remoteDataSource.uploadMedia(media).map { response ->
      mapper.mappingResponseToDomain(response)
    }
  }
}
