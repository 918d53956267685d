/*
 * Declares the callbacks the search presenter makes on its view, four for each of five sections: a
 * result list, an error message, an empty result and a visibility switch. SearchFragment
 * implements them, and a section's error or empty call marks that section finished for the shared
 * loading check.
 */
package app.search

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.search_global.SearchGameData
import id.co.obrolia.model.tournament_v3.TournamentData

interface SearchPageView : BasePresenterViewApi<Any> {

    fun showGameFeeds(list: List<SearchGameData>)
    fun showGameFeedError(msg: String)
    fun showGameFeedEmpty()
    fun setGameFeedVisible(visible: Boolean)

    fun showLatestArticles(list: List<NewsUpdateData>)
    fun showLatestArticleError(msg: String)
    fun showLatestArticleEmpty()
    fun setLatestArticleVisible(visible: Boolean)

    fun showTopUpVouchers(list: List<ProductData>)
    fun showTopUpVoucherError(msg: String)
    fun showTopUpVoucherEmpty()
    fun setTopUpVoucherVisible(visible: Boolean)

    fun showVideos(list: List<NewsUpdateData>)
    fun showVideoError(msg: String)
    fun showVideoEmpty()
    fun setVideoVisible(visible: Boolean)

    fun showTournaments(list: List<TournamentData>)
    fun showTournamentError(msg: String)
    fun showTournamentEmpty()
    fun setTournamentVisible(visible: Boolean)

}
