package garviria.genre

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.GarviRiaRequest
import id.co.obrolia.model.garviria.GarviRiaGenreCollectionData

class GenrePresenter : BasePresenterImpl<GenreView>(), InteractorCallback {

    private val request = GameInteractor(this, this)

    fun loadGenres() {
        val param = GarviRiaRequest()
        val response = GarviRiaGenreCollectionData()
        request.loadGarviRiaGenres(response, param)
    }

    private fun handleGenres(response: GarviRiaGenreCollectionData) {
        val genres = response.genreList
        if (genres.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showGenres(genres)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        (clientFailureState as? GarviRiaGenreCollectionData)?.let {
            view?.showError(it.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        (failureState as? GarviRiaGenreCollectionData)?.let {
            view?.showError(it.errorMessage.orEmpty())
        }
    }

    override fun onLoading(loadingState: Any?) {
        (loadingState as? GarviRiaGenreCollectionData)?.let {
            view?.showLoading(it.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        (successState as? GarviRiaGenreCollectionData)?.let {
            handleGenres(it)
        }
    }
}
