package app.garviria

import app.collection.GameInteractor
import app.collection.InteractorCallback
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.model.garviria.CloudGamingGameCollectionData
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGameplayData
import id.co.obrolia.model.garviria.CloudGamingSubscriptionData

/**
 * Callbacks arrive as untyped state; the concrete data class decides which view section is
 * updated.
 */
class CloudGamingPresenter :
    BasePresenterImpl<CloudGamingView>(),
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
    private fun handleCollection(data: CloudGamingGameCollectionData) {
        val collection = data.gameList
        if (collection?.isEmpty() == true) {
            view?.showEmptyState()
        } else {
            view?.showGames(data.gameList.orEmpty())
        }
    }

    fun getGame(id: String?) {
        // A fresh data object per request; its type routes the callbacks to the game section.
        val data = CloudGamingGameData()
        val request = CloudGamingRequest().apply {
            this.id = id
        }
        gameUseCase.loadCloudGameDetail(data, request)
    }

    fun getGameCollection(id: String?) {
        val data = CloudGamingGameCollectionData()
        val request = CloudGamingRequest().apply {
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
            is CloudGamingGameplayData -> view?.showGameplayError(clientFailureState.errorMessage.orEmpty())
            is CloudGamingSubscriptionData -> view?.showSubscriptionError(clientFailureState.errorMessage.orEmpty())
            is CloudGamingGameData -> view?.showGameError(clientFailureState.errorMessage.orEmpty())
            is CloudGamingGameCollectionData -> view?.showCollectionError(clientFailureState.errorMessage.orEmpty())
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is CloudGamingGameplayData -> view?.showGameplayError(failureState.errorMessage.orEmpty())
            is CloudGamingSubscriptionData -> view?.showSubscriptionError(failureState.errorMessage.orEmpty())
            is CloudGamingGameData -> view?.showGameError(failureState.errorMessage.orEmpty())
            is CloudGamingGameCollectionData -> view?.showCollectionError(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * An unrecognised or null state leaves every loading indicator unchanged.
     */
    override fun onLoading(state: Any?) {
        when (state) {
            is CloudGamingGameplayData -> view?.setGameplayLoading(state.isLoading)
            is CloudGamingSubscriptionData -> view?.setSubscriptionLoading(state.isLoading)
            is CloudGamingGameData -> view?.setGameLoading(state.isLoading)
            is CloudGamingGameCollectionData -> view?.setCollectionLoading(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        when (state) {
            is CloudGamingGameplayData -> view?.showGameplay(state)
            is CloudGamingSubscriptionData -> view?.showSubscription(state)
            is CloudGamingGameData -> view?.showGame(state)
            is CloudGamingGameCollectionData -> handleCollection(state)
        }
    }

    fun getGameplay(id: String?) {
        // A null id sends no request, so no loading or result callback follows.
        id?.let { subscriptionUseCase.fetchGameplay(CloudGamingGameplayData(), it) }
    }

    fun getSubscription() {
        subscriptionUseCase.fetchSubscription(CloudGamingSubscriptionData())
    }
}
