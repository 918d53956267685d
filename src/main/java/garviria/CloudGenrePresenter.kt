/*
 * Loads cloud gaming genres through a GameInteractor and forwards the results to a CloudGenreView.
 * loadGenres passes a fresh CloudGamingGenreCollectionData as the state object together with a new
 * CloudGamingRequest. The interactor then calls back here, and each callback acts only when the
 * payload is that collection type.
 */
package garviria

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.model.garviria.CloudGamingGenreCollectionData

class CloudGenrePresenter : BasePresenterImpl<CloudGenreView>(), InteractorCallback {

    private val genreLoader: GameInteractor = GameInteractor(this, this)

    fun loadGenres() {
        genreLoader.loadCloudGamingGenres(
            CloudGamingGenreCollectionData(),
            CloudGamingRequest()
        )
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is CloudGamingGenreCollectionData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is CloudGamingGenreCollectionData) {
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onLoading(data: Any?) {
        if (data is CloudGamingGenreCollectionData) {
            view?.showLoading(data.isLoading)
        }
    }

    override fun onSuccess(data: Any?) {
        if (data is CloudGamingGenreCollectionData) {
            // The list is passed on unchanged, even when it is null or empty; there is no separate
            // empty state here.
            val collection = data.genreList
            view?.showGenres(collection)
        }
    }
}
