/*
 * Connects BookmarkView to ContentInteractor. It requests bookmark pages and unbookmark calls,
 * then routes the interactor's callback states back to the view by their runtime type. List states
 * drive loading, list errors and article display, while BookmarkStatusData drives the unbookmark
 * error toast and the removal of the row. States of any other type are ignored, and every view
 * call is skipped when no view is attached.
 */
package bookmark

import app.interactor.ContentInteractor
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkRequest
import id.co.obrolia.model.bookmark.BookmarkListData
import id.co.obrolia.model.bookmark.status.BookmarkStatusData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData

class BookmarkPresenter: BasePresenterImpl<BookmarkView>(), BaseInteractorContract.Callback {

    private val interactor = ContentInteractor(this, this)

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is NewsUpdateListData -> {
                view?.showListError(failureState.errorMessage)
            }
            is BookmarkStatusData -> {
                view?.showBookmarkError(failureState.errorMessage)
            }
        }
    }

    /**
     * Client-side failures are routed exactly like server failures.
     */
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is NewsUpdateListData -> {
                view?.showListError(clientFailureState.errorMessage)
            }
            is BookmarkStatusData -> {
                view?.showBookmarkError(clientFailureState.errorMessage)
            }
        }
    }

    override fun onLoading(loadingState: Any?) {
        when (loadingState) {
            is NewsUpdateListData -> {
                view?.showLoading(loadingState.isLoading)
            }
        }
    }

    override fun onSuccess(successState: Any?) {
        when (successState) {
            is BookmarkListData -> {
                showBookmarks(successState)
            }
            is BookmarkStatusData -> {
                view?.onBookmarkRemoved(successState.slug)
            }
        }
    }

    private fun showBookmarks(data: BookmarkListData?) {
        // A null response, or a null or empty list, counts as empty.
        if (data?.list.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            // The emptiness check above guarantees that data and its list are non-null here.
            view?.showArticles(data!!.list!! as List<NewsUpdateData>, data.pagination)
        }
    }

    fun unbookmark(slug: String?) {
        // onSuccess reads the slug from the BookmarkStatusData it receives to tell the view which
        // row to remove.
        interactor.bookmark(BookmarkRequest().apply {
            this.slug = slug
        }, BookmarkStatusData(slug = slug))
    }

    fun loadBookmarks(page: Int) {
        interactor.fetchBookmarkdCollection(CollectionRequest().apply {
            // Each page holds 10 bookmarks.
            this.limit = 10
            this.page = page
        }, BookmarkListData())
    }

}
