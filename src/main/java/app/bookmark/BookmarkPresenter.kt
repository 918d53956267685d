/*
 * Presenter that turns bookmark actions into ContentInteractor calls and routes the interactor's
 * callbacks back to a BookmarkView. Each request goes out with a fresh data object:
 * BookmarkListData for searches and BookmarkStatusData for adds. Every callback checks the type of
 * the data it receives to choose between list updates and bookmark-status updates. Searches ask
 * for 10 items per page, and a type other than ARTICLE or VIDEO does nothing.
 */
package app.bookmark

import app.interactor.ContentInteractor
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.data.remote.request.bookmark.BookmarkRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkSearchRequest
import id.co.obrolia.model.bookmark.BookmarkListData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.bookmark.status.BookmarkStatusData

class BookmarkPresenter : BasePresenterImpl<BookmarkView>(), BaseInteractorContract.Callback {
    private val interactor = ContentInteractor(this, this)

    /**
     * A null or empty list shows the empty state; otherwise the list is cast to NewsUpdateData
     * items and passed on with its pagination.
     */
    private fun handleListResult(data: BookmarkListData) {
        if (data.list.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showNews(data.list!! as List<NewsUpdateData>, data.pagination)
        }
    }

    fun addArticleBookmark(slug: String?) {
        val request = BookmarkRequest()
        request.slug = slug
        // The status object carries the slug so that onSuccess can report which item was
        // bookmarked.
        interactor.addBookmark(request, BookmarkStatusData(slug = slug))
    }

    fun addBookmark(type: ArticleType?, slug: String?) {
        when (type) {
            ArticleType.ARTICLE -> addArticleBookmark(slug)
            ArticleType.VIDEO -> addVideoBookmark(slug)
            else -> {}
        }
    }

    fun addVideoBookmark(slug: String?) {
        val request = BookmarkRequest()
        request.slug = slug
        interactor.bookmarkVideo(request, BookmarkStatusData(slug = slug))
    }

    fun loadArticleBookmarks(slug: String?, page: Int) {
        val request = BookmarkSearchRequest()
        // The slug argument is sent as the search keyword, and the page number is passed through
        // unchanged.
        request.keyword = slug
        request.page = page
        request.limit = 10
        interactor.searchArticleBookmarks(request, BookmarkListData())
    }

    fun loadBookmarks(type: ArticleType?, slug: String?, page: Int) {
        when (type) {
            ArticleType.ARTICLE -> loadArticleBookmarks(slug, page)
            ArticleType.VIDEO -> loadVideoBookmarks(slug, page)
            else -> {}
        }
    }

    fun loadVideoBookmarks(slug: String?, page: Int) {
        val request = BookmarkSearchRequest()
        request.keyword = slug
        request.page = page
        request.limit = 10
        interactor.searchVideoBookmarks(request, BookmarkListData())
    }

    override fun onClientFailure(data: Any) {
        when (data) {
            is BookmarkListData -> view?.showListError(data.errorMessage)
            is BookmarkStatusData -> view?.showStatusError(data.errorMessage)
        }
    }

    override fun onFailure(data: Any) {
        when (data) {
            is BookmarkListData -> view?.showListError(data.errorMessage)
            is BookmarkStatusData -> view?.showStatusError(data.errorMessage)
        }
    }

    override fun onSuccess(data: Any?) {
        when (data) {
            is BookmarkListData -> handleListResult(data)
            is BookmarkStatusData -> view?.showBookmarkStatus(data.slug)
        }
    }

    override fun onLoading(data: Any?) {
        // Only list loads report loading; add-bookmark requests show no loading state.
        when (data) {
            is BookmarkListData -> view?.showLoading(data.isLoading)
        }
    }
}
