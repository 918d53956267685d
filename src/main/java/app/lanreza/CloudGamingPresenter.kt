package app.lanreza

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.garviria.latest.CloudGamingLatestGameCollectionData
import id.co.obrolia.model.garviria.my_games.CloudGamingMyGameCollectionData
import app.collection.GameInteractor
import app.collection.InteractorCallback

class CloudGamingPresenter : BasePresenterImpl<CloudGamingView>(), InteractorCallback {

    private val repository = GameInteractor(this, this)

    /**
     * Requests ten games per page for the given genre; the callbacks below tell this request apart
     * by its CloudGamingLatestGameCollectionData type.
     */
    fun loadLatestGames(genreId: String, page: Int) {
        repository.loadLatestCloudGames(
            CloudGamingLatestGameCollectionData(),
            CloudGamingRequest().apply {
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
            CloudGamingMyGameCollectionData(),
            CloudGamingRequest().apply {
                limit = 10
                this.page = page
            }
        )
    }

    /**
     * Both request types report through showError; a state of any other type is ignored.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is CloudGamingLatestGameCollectionData) {
            view?.showError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is CloudGamingMyGameCollectionData) {
            view?.showError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is CloudGamingLatestGameCollectionData) {
            view?.showError(failureState.errorMessage.orEmpty())
        } else if (failureState is CloudGamingMyGameCollectionData) {
            view?.showError(failureState.errorMessage.orEmpty())
        }
    }

    override fun onLoading(o: Any?) {
        if (o is CloudGamingLatestGameCollectionData) {
            view?.showLoading(o.isLoading)
        } else if (o is CloudGamingMyGameCollectionData) {
            view?.showLoading(o.isLoading)
        }
    }

    /**
     * Both lists go to the same showGames, so the view cannot tell from the call which request
     * produced the page.
     */
    override fun onSuccess(o: Any?) {
        if (o is CloudGamingLatestGameCollectionData) {
            view?.showGames(o.gameList.orEmpty(), o.pagination ?: PaginationData())
        } else if (o is CloudGamingMyGameCollectionData) {
            view?.showGames(o.gameList.orEmpty(), o.pagination ?: PaginationData())
        }
    }

}
