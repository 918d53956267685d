package app.garviria

import app.collection.GameInteractor
import app.collection.InteractorCallback
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.GarviRiaRequest
import id.co.obrolia.model.garviria.GarviRiaGameCollectionData
import id.co.obrolia.model.garviria.GarviRiaGameData
import id.co.obrolia.model.garviria.GarviRiaGameplayData
import id.co.obrolia.model.garviria.GarviRiaSubscriptionData

/**
 * Callbacks arrive as untyped state; the concrete data class decides which view section is
 * updated.
 */
class GarviRiaPresenter :
    BasePresenterImpl<GarviRiaView>(),
    InteractorCallback,
    BookmarkCallback {

    /**
     * Both interactors report back through this presenter's callback interfaces.
     */
    private val gameUseCase = GameInteractor(this, this)
    private val subscriptionUseCase = GameRemoteInteractor(this, this)

    /**
     * Only a list that is present and empty shows the empty state; anything else goes to
     * showGames.
     */
    private fun handleCollection(data: GarviRiaGameCollectionData) {
        val collection = data.gameList
        if (collection?.isEmpty() == true) {
            view?.showEmptyState()
        } else {
            view?.showGames(data.gameList.orEmpty())
        }
    }

    fun getGame(id: String?) {
        // A fresh data object per request; its type routes the callbacks to the game section.
        val data = GarviRiaGameData()
        val request = GarviRiaRequest().apply {
            this.id = id
        }
        gameUseCase.loadCloudGameDetail(data, request)
    }

    fun getGameCollection(id: String?) {
        val data = GarviRiaGameCollectionData()
        val request = GarviRiaRequest().apply {
            this.id = id
            // Requests only the first page, five games at most.
            page = 1
            limit = 5
        }
        gameUseCase.loadCloudGames(data, request)
    }

    /**
     * Client and general failures are routed identically by data type; an unknown type is ignored.
     */
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is GarviRiaGameplayData -> view?.showGameplayError(clientFailureState.errorMessage.orEmpty())
            is GarviRiaSubscriptionData -> view?.showSubscriptionError(clientFailureState.errorMessage.orEmpty())
            is GarviRiaGameData -> view?.showGameError(clientFailureState.errorMessage.orEmpty())
            is GarviRiaGameCollectionData -> view?.showCollectionError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is GarviRiaGameplayData -> view?.showGameplayError(failureState.errorMessage.orEmpty())
            is GarviRiaSubscriptionData -> view?.showSubscriptionError(failureState.errorMessage.orEmpty())
            is GarviRiaGameData -> view?.showGameError(failureState.errorMessage.orEmpty())
            is GarviRiaGameCollectionData -> view?.showCollectionError(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * An unrecognised or null state leaves every loading indicator unchanged.
     */
    override fun onLoading(state: Any?) {
        when (state) {
            is GarviRiaGameplayData -> view?.setGameplayLoading(state.isLoading)
            is GarviRiaSubscriptionData -> view?.setSubscriptionLoading(state.isLoading)
            is GarviRiaGameData -> view?.setGameLoading(state.isLoading)
            is GarviRiaGameCollectionData -> view?.setCollectionLoading(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        when (state) {
            is GarviRiaGameplayData -> view?.showGameplay(state)
            is GarviRiaSubscriptionData -> view?.showSubscription(state)
            is GarviRiaGameData -> view?.showGame(state)
            is GarviRiaGameCollectionData -> handleCollection(state)
        }
    }

    fun getGameplay(id: String?) {
        // A null id sends no request, so no loading or result callback follows.
        id?.let { subscriptionUseCase.fetchGameplay(GarviRiaGameplayData(), it) }
    }

    fun getSubscription() {
        subscriptionUseCase.fetchSubscription(GarviRiaSubscriptionData())
    }
}
