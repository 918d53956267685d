package app.garviria

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.garviria.GarviRiaGameData
import id.co.obrolia.model.garviria.GarviRiaGameplayData
import id.co.obrolia.model.garviria.GarviRiaSubscriptionData

/**
 * Four sections (subscription, collection, game, gameplay), each with loading, content and error
 * callbacks; collection also has an empty state.
 */
interface GarviRiaView : BasePresenterViewApi<Any> {
    fun setSubscriptionLoading(isLoading: Boolean)
    fun showSubscription(data: GarviRiaSubscriptionData)
    fun showSubscriptionError(message: String)
    fun setCollectionLoading(isLoading: Boolean)
    fun showGames(data: List<GarviRiaGameData>)
    fun showCollectionError(message: String)
    fun showEmptyState()
    fun setGameLoading(isLoading: Boolean)
    fun showGame(data: GarviRiaGameData)
    fun showGameError(message: String)
    fun setGameplayLoading(isLoading: Boolean)
    fun showGameplay(data: GarviRiaGameplayData)
    fun showGameplayError(message: String)
}
