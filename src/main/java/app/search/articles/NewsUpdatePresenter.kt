/*
 * Runs article searches for an ArticleSearchView. searchArticles builds an ArticleSearchRequest
 * and hands it to SearchInteractor, which reports back through the callback methods. Each callback
 * acts only when its state is a SearchArticleListData. That state becomes a loading flag, an error
 * message, or a result list in which the first article of page one is marked as highlighted.
 */
package app.search.articles

import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.SortType
import id.co.obrolia.data.remote.request.article.search.ArticleSearchRequest
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.genre_v3.GenreData
import id.co.obrolia.model.search_global.SearchArticleListData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData

class NewsUpdatePresenter : BasePresenterImpl<ArticleSearchView>(), BaseInteractorContract.Callback, GameInfoCallback {

    /**
     * The presenter is passed twice, once as the BaseInteractorContract.Callback and once as the
     * GameInfoCallback.
     */
    private var interactor = SearchInteractor(this, this)

    /**
     * Null entries are dropped. filterNotNull keeps the same article objects, so a viewType set in
     * one pass is still there in the list handed to showArticles. For example, page 1 marks its
     * first article 101, while page 2 marks none. Null or all-null data shows the empty state.
     */
    private fun showSearchResults(item: SearchArticleListData?) {

        val collection = item?.data?.filterNotNull()

        if (!collection.isNullOrEmpty()) {

            // The first article of the first page is shown as the highlighted item (101)
            item?.data?.filterNotNull()?.forEachIndexed { index, article ->
                if (index == 0 && item.pagination?.currentPage == 1) {
                    article.viewType = 101
                }
            }
            view?.showArticles(item?.data?.filterNotNull(), item?.pagination)
        } else {
            view?.showEmpty()
        }
    }

    fun searchArticles(keyword: String?,
        topicData: NewsUpdateTopicData?,
        gameData: GameData?,
        genreData: GenreData?,
        sortType: SortType?,
        currentPage: Int,
        pageSize: Int
    ) {

        // A fresh, empty SearchArticleListData goes to the interactor together with the request.
        // Absent topic, game or genre leave their ids null.
        val item = SearchArticleListData()
        val request = ArticleSearchRequest().apply {

            this.keyword = keyword
            this.page = currentPage
            this.limit = pageSize
            this.categoryId = topicData?.id
            this.gameId = gameData?.gameId
            this.genreId = genreData?.genreId
            this.sortType = sortType
        }
        interactor.searchArticles(item, request)
    }

    /**
     * Client and general failures are handled the same way by showing errorMessage. States of any
     * other type are ignored.
     */
    override fun onClientFailure(clientFailureState: Any) {

        if (clientFailureState is SearchArticleListData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {

        if (failureState is SearchArticleListData) {
            view?.showError(failureState.errorMessage)
        }
    }

    /**
     * Forwards the isLoading flag only for SearchArticleListData states.
     */
    override fun onLoading(loading: Any?) {

        if (loading is SearchArticleListData) {
            view?.showLoading(loading.isLoading)
        }
    }

    override fun onSuccess(result: Any?) {

        if (result is SearchArticleListData) {
            showSearchResults(result)
        }
    }
}
