/*
 * Implements BookMarkService by forwarding each bookmark call to the injected service. The
 * service's Single is returned untouched.
 */
package com.peldavik.forum.data.datasource.bookmark

import com.peldavik.forum.app.infrastructures.api.BookMarkService
import com.peldavik.forum.data.payload.api.bookmark.BookmarkResponse
import com.peldavik.forum.data.payload.api.bookmark.GetBookmarksResponse

import io.reactivex.Single

import retrofit2.http.QueryMap

class BookmarkRemoteDataSource constructor(private val apiService: BookMarkService) :
    BookMarkService {

    override fun bookmarkPost(postId: String): Single<BookmarkResponse> =
        apiService.bookmarkPost(postId)

    /**
     * Whatever keys the caller puts in the query map reach the service unchanged; nothing is added
     * or removed here.
     */
    override fun getBookmarks(@QueryMap query: Map<String, String>): Single<GetBookmarksResponse> =
        apiService.getBookmarks(query)

    override fun unBookmarkPost(postId: String): Single<BookmarkResponse> =
        apiService.unBookmarkPost(postId)

}
