/*
 * Implements PostService by delegating every call to an injected PostService. It covers creating,
 * reading, updating and deleting posts, plus media upload. Each Single from the service is
 * returned as is, so callers choose schedulers and handle errors.
 */
package com.peldavik.forum.data.datasource.post

import com.peldavik.forum.app.infrastructures.api.PostService
import com.peldavik.forum.data.payload.api.post.CreatePostBodyRequest
import com.peldavik.forum.data.payload.api.post.CreatePostResponse
import com.peldavik.forum.data.payload.api.post.DeletePostResponse
import com.peldavik.forum.data.payload.api.post.GetPostResponse
import com.peldavik.forum.data.payload.api.post.GetPostsResponse
import com.peldavik.forum.data.payload.api.post.UpdatePostBodyRequest
import com.peldavik.forum.data.payload.api.post.UpdatePostResponse
import com.peldavik.forum.data.payload.api.post.UploadMediaResponse

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.QueryMap

class PostRemoteV1DataSource constructor(
    private val apiService: PostService
) : PostService {

    override fun createPost(bodyRequest: CreatePostBodyRequest): Single<CreatePostResponse> =
        apiService.createPost(bodyRequest)

    override fun deleteMyPost(postId: String): Single<DeletePostResponse> =
        apiService.deleteMyPost(postId)

    /**
     * Passes the query the same way as getPosts, but calls the service's getMyPosts.
     */
    override fun getMyPosts(@QueryMap query: Map<String, String>): Single<GetPostsResponse> =
        apiService.getMyPosts(query)

    override fun getPost(postId: String): Single<GetPostResponse> =
        apiService.getPost(postId)

    override fun getPosts(@QueryMap query: Map<String, String>): Single<GetPostsResponse> =
        apiService.getPosts(query)

    /**
     * postId and bodyRequest are forwarded in the same order the service declares them.
     */
    override fun updatePost(postId: String, bodyRequest: UpdatePostBodyRequest): Single<UpdatePostResponse> =
        apiService.updatePost(postId, bodyRequest)

    /**
     * The RequestBody is forwarded without being read, so the caller builds its content and media
     * type.
     */
    override fun uploadMedia(media: RequestBody): Single<UploadMediaResponse> =
        apiService.uploadMedia(media)

}
