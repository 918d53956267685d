/*
 * Turns the fragment's page and removal requests into ContentInteractor calls, and routes the
 * interactor's callbacks back to the BookmarkView. Each request passes a new state object:
 * BookmarkListData for a page, BookmarkStatusData for a removal. Every callback dispatches on the
 * runtime type of what it receives, so list results and removal results reach different view
 * methods.
 */
package app.bookmark2

import app.interactor.ContentInteractor
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkRequest
import id.co.obrolia.model.bookmark.BookmarkListData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.bookmark.status.BookmarkStatusData

internal class BookmarkPresenter : BasePresenterImpl<BookmarkView>(),
    BaseInteractorContract.Callback {

    private val interactor = ContentInteractor(this, this)

    /**
     * Results of any other type are ignored.
     */
    override fun onSuccess(data: Any?) {
        when (data) {
            is BookmarkListData -> deliverBookmarks(data)
            is BookmarkStatusData -> view?.onBookmarkRemoved(data.slug)
        }
    }

    private fun deliverBookmarks(data: BookmarkListData) {
        val bookmarks = data.list
        // A null or empty list shows the empty state instead of adding rows.
        if (bookmarks.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showBookmarks(data.list!! as List<NewsUpdateData>, data.pagination)
        }
    }

    override fun onLoading(data: Any?) {
        // Only list requests report loading; loading states for removals are ignored.
        when (data) {
            is BookmarkListData -> view?.showLoading(data.isLoading)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is BookmarkListData -> view?.showError(clientFailureState.errorMessage)
            is BookmarkStatusData -> view?.showToast(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is BookmarkListData -> view?.showError(failureState.errorMessage)
            is BookmarkStatusData -> view?.showToast(failureState.errorMessage)
        }
    }

    fun loadPage(page: Int) {

        val request = CollectionRequest().apply {
            this.page = page
            // Ten items per page; updatePagination then compares currentPage with totalPages from
            // the response.
            limit = 10
        }

        interactor.fetchBookmarkCollection(request, BookmarkListData())
    }

    fun removeBookmark(slug: String) {
        val request = BookmarkRequest()
        request.slug = slug
        // The slug is also stored in the state object, so onSuccess can report which bookmark was
        // removed.
        interactor.toggleBookmark(request, BookmarkStatusData(slug = slug))
    }

}
