/*
 * Runs a five-section search (games, tournaments, products, articles and videos) and sends each
 * result to the matching part of SearchPageView. Each search method builds a request for page 1
 * with a limit of 3. It pairs that request with a fresh result holder of the section's type and
 * passes both to the interactor. The interactor callbacks hand that holder back as an untyped
 * state, and each callback picks the section by the holder's runtime type. The searches share
 * nothing but the interactor and can be started in any order.
 */
package app.search

import app.collection.InteractorCallback
import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.article.search.ArticleSearchRequest
import id.co.obrolia.data.remote.request.product.search.SearchProductRequest
import id.co.obrolia.data.remote.request.search.SearchRequest
import id.co.obrolia.data.remote.request.tournament.search.TournamentSearchRequest
import id.co.obrolia.data.remote.request.video.search.VideoSearchRequest
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.search_global.SearchArticleListData
import id.co.obrolia.model.search_global.SearchGameListData
import id.co.obrolia.model.search_global.SearchProductListData
import id.co.obrolia.model.search_global.SearchTournamentListData
import id.co.obrolia.model.search_global.SearchVideoListData
import network2.ProductCallback

class SearchPresenter2 : BasePresenterImpl<SearchPageView>(), ProductCallback, InteractorCallback,
    GameInfoCallback, id.co.obrolia.base.BaseInteractorContract.Callback {

    /**
     * Built with this presenter for both constructor arguments. The presenter implements several
     * callback interfaces, so the interactor can report to it through them.
     */
    private val interactor = SearchInteractor(this, this)

    /**
     * Search
     *------------------------------------------------------------------------------------------------------------
     */
    fun searchGames(keyword: String?) {
        // This empty holder goes through the interactor and comes back in a callback. Its type is
        // what sends the result to the game section.
        val data = SearchGameListData()
        val request = SearchRequest()
        request.keyword = keyword
        request.page = 1
        // Each section asks for at most three hits. For example, keyword "abc" requests page 1
        // with up to 3 games.
        request.limit = 3
        interactor.searchGames(data, request)
    }

    /**
     * A null list and an empty list both show the empty state. Null entries inside a list are
     * dropped, so [g1, null] shows only g1.
     */
    private fun handleGames(data: SearchGameListData) {
        if (!data.data.isNullOrEmpty()) {
            view?.showGameFeeds(data.data!!.filterNotNull())
        } else {
            view?.showGameFeedEmpty()
        }
    }

    /**
     * Called only for client failures, and unlike the other sections it shows no error. The empty
     * state appears only when the list is null; a non-null list leaves the view unchanged.
     */
    private fun handleEmptyGames(data: SearchGameListData) {
        if (data.data == null) {
            view?.showGameFeedEmpty()
        }
    }

    fun searchTournaments(keyword: String?, game: GameData?) {
        val data = SearchTournamentListData()
        val request = TournamentSearchRequest()
        request.keyword = keyword
        request.page = 1
        request.limit = 3
        // A null game leaves gameId null, so the search is not limited to one game.
        request.gameId = game?.gameId
        interactor.searchTournaments(data, request)
    }

    private fun handleTournaments(data: SearchTournamentListData) {
        if (!data.data.isNullOrEmpty()) {
            // Unlike games and products, tournaments are passed on without removing null entries.
            view?.showTournaments(data.data!!)
        } else {
            view?.showTournamentEmpty()
        }
    }

    fun searchProducts(keyword: String?) {
        val data = SearchProductListData()
        val request = SearchProductRequest()
        request.keyword = keyword
        request.page = 1
        request.limit = 3
        interactor.searchProducts(data, request)
    }

    private fun handleProducts(data: SearchProductListData) {
        if (!data.data.isNullOrEmpty()) {
            // Products are shown in the view's top-up voucher section, with null entries dropped
            // first.
            view?.showTopUpVouchers(data.data!!.filterNotNull())
        } else {
            view?.showTopUpVoucherEmpty()
        }
    }

    fun searchArticles(keyword: String?, game: GameData?) {
        val data = SearchArticleListData()
        val request = ArticleSearchRequest()
        request.keyword = keyword
        request.page = 1
        request.limit = 3
        request.gameId = game?.gameId
        interactor.searchArticles(data, request)
    }

    private fun handleArticles(data: SearchArticleListData) {
        if (!data.data.isNullOrEmpty()) {
            var articles = data.data?.filterNotNull()

            // The result is cut to three even though three were requested. Five non-null articles
            // become the first three, while two stay two.
            if (articles!!.size >= 3) {
                articles = articles.take(3)
            }

            // Only index 0 is changed here; the other articles keep the viewType they arrived
            // with.
            articles.forEachIndexed { position, newsUpdate ->
                // the first article gets its own view type
                if (position == 0) {
                    newsUpdate.viewType = 101
                }
            }
            view?.showLatestArticles(articles)
        } else {
            view?.showLatestArticleEmpty()
        }
    }

    fun searchVideos(keyword: String?) {
        val data = SearchVideoListData()
        val request = VideoSearchRequest()
        // Same page and limit as the other sections; the order of these assignments does not
        // change the request.
        request.limit = 3
        request.page = 1
        request.keyword = keyword
        interactor.searchVideos(data, request)
    }

    private fun handleVideos(data: SearchVideoListData) {
        if (!data.data.isNullOrEmpty()) {
            // Videos, like tournaments, are passed on with null entries kept.
            view?.showVideos(data.data!!)
        } else {
            view?.showVideoEmpty()
        }
    }

    /**
     * Interactor Callbacks
     *------------------------------------------------------------------------------------------------------------
     */
    override fun onClientFailure(clientFailureState: Any) {
        // Shows the section's error message, with null turned into an empty string. Games are the
        // exception and go to handleEmptyGames.
        if (clientFailureState is SearchVideoListData) {
            view?.showVideoError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is SearchArticleListData) {
            view?.showLatestArticleError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is SearchProductListData) {
            view?.showTopUpVoucherError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is SearchTournamentListData) {
            view?.showTournamentError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is SearchGameListData) {
            handleEmptyGames(clientFailureState)
        }
    }

    /**
     * Any other failure shows the section's error, and here games get an error message too, unlike
     * in onClientFailure.
     */
    override fun onFailure(failureState: Any) {
        if (failureState is SearchVideoListData) {
            view?.showVideoError(failureState.errorMessage.orEmpty())
        } else if (failureState is SearchArticleListData) {
            view?.showLatestArticleError(failureState.errorMessage.orEmpty())
        } else if (failureState is SearchProductListData) {
            view?.showTopUpVoucherError(failureState.errorMessage.orEmpty())
        } else if (failureState is SearchTournamentListData) {
            view?.showTournamentError(failureState.errorMessage.orEmpty())
        } else if (failureState is SearchGameListData) {
            view?.showGameFeedError(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * Each section's visibility follows the holder's isLoading flag. A null state or an unknown
     * type matches no branch and is ignored.
     */
    override fun onLoading(loadingState: Any?) {
        if (loadingState is SearchVideoListData) {
            view?.setVideoVisible(loadingState.isLoading)
        } else if (loadingState is SearchArticleListData) {
            view?.setLatestArticleVisible(loadingState.isLoading)
        } else if (loadingState is SearchProductListData) {
            view?.setTopUpVoucherVisible(loadingState.isLoading)
        } else if (loadingState is SearchTournamentListData) {
            view?.setTournamentVisible(loadingState.isLoading)
        } else if (loadingState is SearchGameListData) {
            view?.setGameFeedVisible(loadingState.isLoading)
        }
    }

    /**
     * Hands the filled holder to its section's handler. A null state or any other type is ignored.
     */
    override fun onSuccess(successState: Any?) {
        if (successState is SearchVideoListData) {
            handleVideos(successState)
        } else if (successState is SearchArticleListData) {
            handleArticles(successState)
        } else if (successState is SearchProductListData) {
            handleProducts(successState)
        } else if (successState is SearchTournamentListData) {
            handleTournaments(successState)
        } else if (successState is SearchGameListData) {
            handleGames(successState)
        }
    }
}
