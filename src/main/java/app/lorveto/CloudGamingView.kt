package app.lorveto

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGameplayData
import id.co.obrolia.model.garviria.CloudGamingGenreData
import id.co.obrolia.model.garviria.CloudGamingSubscriptionData
import id.co.obrolia.model.content_v3.ContentData

/**
 * Screen contract for the cloud gaming landing page. Each section has its own loading, data and
 * error callbacks, and some also have an empty state, so sections update independently of one
 * another.
 */
interface CloudGamingView {
    fun setContentLoading(isLoading: Boolean)
    fun setFeaturedLoading(isLoading: Boolean)
    fun setLatestLoading(isLoading: Boolean)
    fun setOtherLoading(isLoading: Boolean)
    fun setGenreLoading(isLoading: Boolean)
    fun setGameplayLoading(isLoading: Boolean)
    fun setSubscriptionLoading(isLoading: Boolean)

    fun showContents(data: List<ContentData>)
    fun showGameplay(data: CloudGamingGameplayData)
    fun showGenres(data: List<CloudGamingGenreData>)
    fun showLatestGames(data: List<CloudGamingGameData>)
    fun showFeaturedGames(data: List<CloudGamingGameData>)
    /**
     * Receives at most five games, because the presenter trims the list before calling this.
     */
    fun showMyGames2(data: List<CloudGamingGameData>)
    fun showOtherGames(data: List<CloudGamingGameData>,
                       paginationData: PaginationData?)
    fun showSubscription(subscription: CloudGamingSubscriptionData)

    fun showContentError(message: String)
    fun showFeaturedError(message: String)
    fun showFeaturedEmpty()
    fun showGameplayError(message: String)
    fun showGenresError(message: String)
    fun showLatestError(message: String)
    fun showLatestEmpty()
    fun showOtherError(message: String)
    fun showOtherEmpty()
    fun showMyGamesError(message: String)
    fun showMyGamesEmpty()
    fun showSubscriptionError(message: String)
}
