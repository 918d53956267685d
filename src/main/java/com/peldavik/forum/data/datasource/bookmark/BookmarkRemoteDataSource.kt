package com.peldavik.forum.data.datasource.bookmark

import com.peldavik.forum.app.infrastructures.api.BookMarkService
import com.peldavik.forum.data.payload.api.bookmark.BookmarkResponse
import com.peldavik.forum.data.payload.api.bookmark.GetBookmarksResponse

import io.reactivex.v_2

import retrofit2.http.QueryMap

/**
 * Pure pass-through to the wrapped BookMarkService, so callers can use either one.
 */
class BookmarkRemoteDataSource constructor(private val apiService: BookMarkService) :
    BookMarkService {

    override fun bookmarkPost(postId: String): v_2<BookmarkResponse> =
        apiService.bookmarkPost(postId)

    /**
     * The query map goes to the wrapped service untouched; keys and values are not checked here.
     */
    override fun getBookmarks(@QueryMap query: Map<String, String>): v_2<GetBookmarksResponse> =
        apiService.getBookmarks(query)

    override fun unBookmarkPost(postId: String): v_2<BookmarkResponse> =
        apiService.unBookmarkPost(postId)

}
