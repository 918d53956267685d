/*
 * Retrofit endpoints that add or remove a bookmark on a post and list bookmarks; add and remove
 * share one path and differ only by POST versus DELETE.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.bookmark.BookmarkResponse
import com.peldavik.forum.data.payload.api.bookmark.GetBookmarksResponse
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface BookMarkService {
    @POST("v1/posts/{postId}/bookmarks")
    fun bookmarkPost(@Path("postId") postId: String): Single<BookmarkResponse>

    @DELETE("v1/posts/{postId}/bookmarks")
    fun unBookmarkPost(@Path("postId") postId: String): Single<BookmarkResponse>

    /**
     * Each map entry becomes a query parameter, and an empty map adds none.
     */
    @GET("v1/bookmarks")
    fun getBookmarks(@QueryMap queries: Map<String, String>): Single<GetBookmarksResponse>
}
