/*
 * Declares post calls: paged listings of all posts and of the user's own posts, single-post
 * lookup, create, update, delete and media upload.
 */
package com.peldavik.forum.domain.repository

import app.paging.PagedResult

import com.peldavik.forum.domain.entity.post.Post

import io.reactivex.Single

import okhttp3.RequestBody

interface PostRepository {
    fun getPosts(params: Map<String, String>): Single<PagedResult<List<Post>>>

    fun getMyPosts(params: Map<String, String>): Single<PagedResult<List<Post>>>

    fun getDetailPost(postId: String): Single<Post>

    /**
     * Create and update both emit the resulting Post.
     */
    fun createPost(post: Post): Single<Post>

    fun updatePost(post: Post): Single<Post>

    fun deletePost(postId: String): Single<Boolean>

    /**
     * Takes a raw OkHttp RequestBody and emits one String.
     */
    fun uploadMedia(file: RequestBody): Single<String>
}
