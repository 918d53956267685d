/*
 * Wraps the bookmark service for posts. Bookmarking and unbookmarking report true once the service
 * call succeeds. The bookmark listing is converted by the post mapper into a paged list of domain
 * posts.
 */
package com.peldavik.forum.data.repository

import com.peldavik.forum.app.infrastructures.api.BookMarkService
import com.peldavik.forum.data.mapper.PostMapper
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.BookmarkRepository
import app.paging.PagedResult
import io.reactivex.Single

class BookmarkRepositoryImpl(
  private val remoteDataSource: BookMarkService,
  private val mapper: PostMapper
) : BookmarkRepository {

  override fun bookmarkPost(postId: String): Single<Boolean> {
    return remoteDataSource.bookmarkPost(postId).map {
      true
    }
  }

  /**
   * The params map goes to the service untouched, so the caller chooses the paging and filter
   * keys.
   */
  override fun getMyBookmarks(params: Map<String, String>): Single<PagedResult<List<Post>>> {
    return remoteDataSource.getBookmarks(params).map { response ->
      mapper.mappingResponseToDomain(response)
    }
  }

  override fun unBookmarkPost(postId: String): Single<Boolean> {
    return remoteDataSource.unBookmarkPost(postId).map {
      true
    }
  }
}
