package app.lanreza

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.GarviRiaRequest
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.garviria.latest.GarviRiaLatestGameCollectionData
import id.co.obrolia.model.garviria.my_games.GarviRiaMyGameCollectionData
import app.collection.GameInteractor
import app.collection.InteractorCallback

class GarviRiaPresenter : BasePresenterImpl<GarviRiaView>(), InteractorCallback {

    private val repository = GameInteractor(this, this)

    /**
     * Requests ten games per page for the given genre; the callbacks below tell this request apart
     * by its GarviRiaLatestGameCollectionData type.
     */
    fun loadLatestGames(genreId: String, page: Int) {
        repository.loadLatestCloudGames(
            GarviRiaLatestGameCollectionData(),
            GarviRiaRequest().apply {
                limit = 10
                this.page = page
                this.genreId = genreId
            }
        )
    }

    /**
     * Same page size of ten as loadLatestGames, but with no genre filter.
     */
    fun loadMyGames(page: Int) {
        repository.loadMyCloudGames(
            GarviRiaMyGameCollectionData(),
            GarviRiaRequest().apply {
                limit = 10
                this.page = page
            }
        )
    }

    /**
     * Both request types report through showError; a state of any other type is ignored.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GarviRiaLatestGameCollectionData) {
            view?.showError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is GarviRiaMyGameCollectionData) {
            view?.showError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is GarviRiaLatestGameCollectionData) {
            view?.showError(failureState.errorMessage.orEmpty())
        } else if (failureState is GarviRiaMyGameCollectionData) {
            view?.showError(failureState.errorMessage.orEmpty())
        }
    }

    override fun onLoading(o: Any?) {
        if (o is GarviRiaLatestGameCollectionData) {
            view?.showLoading(o.isLoading)
        } else if (o is GarviRiaMyGameCollectionData) {
            view?.showLoading(o.isLoading)
        }
    }

    /**
     * Both lists go to the same showGames, so the view cannot tell from the call which request
     * produced the page.
     */
    override fun onSuccess(o: Any?) {
        if (o is GarviRiaLatestGameCollectionData) {
            view?.showGames(o.gameList.orEmpty(), o.pagination ?: PaginationData())
        } else if (o is GarviRiaMyGameCollectionData) {
            view?.showGames(o.gameList.orEmpty(), o.pagination ?: PaginationData())
        }
    }

}
