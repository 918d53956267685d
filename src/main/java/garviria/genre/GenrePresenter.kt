/*
 * Fetches the genre list through GameInteractor and passes the result to the attached GenreView.
 * loadGenres sends a default request with a fresh collection object, and the interactor answers
 * through the InteractorCallback methods. Each callback acts only when its state is a
 * CloudGamingGenreCollectionData, and does nothing while no view is attached.
 */
package garviria.genre

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.model.garviria.CloudGamingGenreCollectionData

class GenrePresenter : BasePresenterImpl<GenreView>(), InteractorCallback {

    private val request = GameInteractor(this, this)

    fun loadGenres() {
        val param = CloudGamingRequest()
        val response = CloudGamingGenreCollectionData()
        request.loadCloudGamingGenres(response, param)
    }

    private fun handleGenres(response: CloudGamingGenreCollectionData) {
        val genres = response.genreList
        // A null genreList and an empty one both lead to the empty state.
        if (genres.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showGenres(genres)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        (clientFailureState as? CloudGamingGenreCollectionData)?.let {
            // A missing message becomes an empty string, so showError still runs.
            view?.showError(it.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        (failureState as? CloudGamingGenreCollectionData)?.let {
            view?.showError(it.errorMessage.orEmpty())
        }
    }

    override fun onLoading(loadingState: Any?) {
        (loadingState as? CloudGamingGenreCollectionData)?.let {
            view?.showLoading(it.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        (successState as? CloudGamingGenreCollectionData)?.let {
            handleGenres(it)
        }
    }
}
