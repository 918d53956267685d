/*
 * Loads the genre list through GameInteractor and passes each result to GenreView. The interactor
 * reports back through the InteractorCallback methods, which show the loading flag, an error
 * message, the list or the empty state. Each callback ignores any state that is not a
 * GenreListData. View calls are skipped while view is null.
 */
package app.genre.filter

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.genre_v3.GenreListData

class GenrePresenter : BasePresenterImpl<GenreView>(), InteractorCallback {

    private val interactor = GameInteractor(this, this)

    private fun renderGenres(data: GenreListData) {
        val list = data.list
        // A null list and an empty list both go to showEmpty.
        if (!list.isNullOrEmpty()) {
            view?.showGenres(list)
        } else {
            view?.showEmpty()
        }
    }

    fun loadGenres(query: String) {
        // A fresh, default GenreListData is the request, so the query argument has no effect on
        // it.
        val params = GenreListData()
        interactor.loadGameGenres(params)
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GenreListData) {
            // A null errorMessage reaches the view as an empty string; onFailure below does the
            // same.
            view?.showError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
         if (failureState is GenreListData) {
            view?.showError(failureState.errorMessage.orEmpty())
        }
    }

    override fun onLoading(state: Any?) {
         if (state is GenreListData) {
            // The view shows or hides loading from the isLoading flag of each loading state.
            view?.showLoading(state.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is GenreListData) {
            renderGenres(successState)
        }
    }
}
