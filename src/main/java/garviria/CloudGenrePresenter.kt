package garviria

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.GarviRiaRequest
import id.co.obrolia.model.garviria.GarviRiaGenreCollectionData

class CloudGenrePresenter : BasePresenterImpl<CloudGenreView>(), InteractorCallback {

    private val genreLoader: GameInteractor = GameInteractor(this, this)

    fun loadGenres() {
        // Fresh state and request objects are sent on each call.
        genreLoader.loadGarviRiaGenres(
            GarviRiaGenreCollectionData(),
            GarviRiaRequest()
        )
    }

    /**
     * Callbacks take Any, and only GarviRiaGenreCollectionData is handled. Client and other
     * failures both reach the view the same way through showError.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GarviRiaGenreCollectionData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is GarviRiaGenreCollectionData) {
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onLoading(data: Any?) {
        if (data is GarviRiaGenreCollectionData) {
            // view is nullable, so updates that arrive with no view attached are dropped.
            view?.showLoading(data.isLoading)
        }
    }

    override fun onSuccess(data: Any?) {
        if (data is GarviRiaGenreCollectionData) {
            val collection = data.genreList
            view?.showGenres(collection)
        }
    }
}
