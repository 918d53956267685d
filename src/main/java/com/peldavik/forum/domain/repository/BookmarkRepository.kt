/*
 * Declares bookmarking and unbookmarking by post id, each emitting one Boolean, plus a paged
 * listing of bookmarked posts.
 */
package com.peldavik.forum.domain.repository

import app.paging.PagedResult

import com.peldavik.forum.domain.entity.post.Post

import io.reactivex.Single

interface BookmarkRepository {
    fun bookmarkPost(postId: String): Single<Boolean>

    fun unBookmarkPost(postId: String): Single<Boolean>

    /**
     * String parameters select the page; the result wraps the posts in a PagedResult.
     */
    fun getMyBookmarks(params: Map<String, String>): Single<PagedResult<List<Post>>>
}
