package app.zaldarex

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.PlayerNumberType
import id.co.obrolia.constants.SortType
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.model.garviria.CloudGamingGenreData
import id.co.obrolia.model.garviria.latest.CloudGamingLatestGameCollectionData
import app.collection.GameInteractor
import app.collection.InteractorCallback

class CloudGamingLatestPresenter : BasePresenterImpl<CloudGamingLatestView>(),
    InteractorCallback {

    /**
     * This presenter is passed in both places. Results come back through the InteractorCallback
     * methods below.
     */
    private val model = GameInteractor(this, this)

    fun loadGames(
        page: Int,
        genresData: MutableList<CloudGamingGenreData>,
        playerNumbersData: MutableList<PlayerNumberType>,
        type: SortType?
    ) {
        model.loadLatestCloudGames(
            CloudGamingLatestGameCollectionData(),
            CloudGamingRequest().apply {
                // The page size is fixed at 10. Only the page number comes from the caller.
                limit = 10
                this.page = page
                // Filters are sent as comma-joined ids. For example, genres 3 and 7 become "3,7".
                genreId = genresData.joinToString(",") { it.genreId.toString() }
                playerNumber = playerNumbersData.joinToString(",") { it.data.playerNumber.toString() }
                this.sort = type
            }
        )
    }

    override fun onSuccess(successState: Any?) {
        // Results of any other type are ignored.
        if (successState is CloudGamingLatestGameCollectionData) {
            handleCollection(successState)
        }
    }

    override fun onLoading(loadingState: Any?) {
        if (loadingState is CloudGamingLatestGameCollectionData) {
            view?.setLoading(loadingState.isLoading)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is CloudGamingLatestGameCollectionData) {
            view?.showError(failureState.errorMessage)
        }
    }

    /**
     * This is shown to the user the same way as onFailure.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is CloudGamingLatestGameCollectionData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    private fun handleCollection(data: CloudGamingLatestGameCollectionData) {
        // Null and empty lists both lead to the empty state, so showGames never receives an empty
        // list.
        if (data.gameList.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showGames(data.gameList, data.pagination)
        }
    }
}
