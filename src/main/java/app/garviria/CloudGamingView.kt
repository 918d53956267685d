package app.garviria

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGameplayData
import id.co.obrolia.model.garviria.CloudGamingSubscriptionData

/**
 * Four sections (subscription, collection, game, gameplay), each with loading, content and error
 * callbacks; collection also has an empty state.
 */
interface CloudGamingView : BasePresenterViewApi<Any> {
    fun setSubscriptionLoading(isLoading: Boolean)
    fun showSubscription(data: CloudGamingSubscriptionData)
    fun showSubscriptionError(message: String)
    fun setCollectionLoading(isLoading: Boolean)
    fun showGames(data: List<CloudGamingGameData>)
    fun showCollectionError(message: String)
    fun showEmptyState()
    fun setGameLoading(isLoading: Boolean)
    fun showGame(data: CloudGamingGameData)
    fun showGameError(message: String)
    fun setGameplayLoading(isLoading: Boolean)
    fun showGameplay(data: CloudGamingGameplayData)
    fun showGameplayError(message: String)
}
