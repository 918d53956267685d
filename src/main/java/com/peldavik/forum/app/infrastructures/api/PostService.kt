/*
 * Retrofit endpoints for posts: create, list, fetch one, list the user's own, delete, update and
 * upload media. Each returns an RxJava Single, so nothing is sent until it is subscribed, and the
 * list calls take their filters as a query map.
 */
package com.peldavik.forum.app.infrastructures.api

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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PostService {
    @POST("v1/posts")
    fun createPost(@Body createPostBodyRequest: CreatePostBodyRequest): Single<CreatePostResponse>

    @GET("v1/posts")
    fun getPosts(@QueryMap queries: Map<String, String>): Single<GetPostsResponse>

    @GET("v1/posts/{postId}")
    fun getPost(@Path("postId") postId: String): Single<GetPostResponse>

    @GET("v1/posts/me")
    fun getMyPosts(@QueryMap queries: Map<String, String>): Single<GetPostsResponse>

    @DELETE("v1/posts/{postId}")
    fun deleteMyPost(@Path("postId") postId: String): Single<DeletePostResponse>

    /**
     * The post id goes in the path, and the changed fields go in the body.
     */
    @PUT("v1/posts/{postId}")
    fun updatePost(@Path("postId") postId: String, @Body updatePostBodyRequest: UpdatePostBodyRequest): Single<UpdatePostResponse>

    /**
     * The caller builds the RequestBody, so its content type and any multipart encoding are set
     * there; Retrofit sends it without a converter.
     */
    @POST("v1/media")
    fun uploadMedia(@Body body: RequestBody): Single<UploadMediaResponse>
}
