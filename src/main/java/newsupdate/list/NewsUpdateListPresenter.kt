/*
 * Requests pages of news updates by topic and turns the interactor's replies into view updates.
 * loadByTopic sends trending, latest and any other topic to three request builders, and all three
 * use this.page and the view-mode offset and limit. The callbacks then route both list types to
 * handleFailure, handleSuccess or updateRefreshing. Only a first-page reply can show the empty
 * state or an error.
 */
package newsupdate.list

import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData
import id.co.obrolia.model.newsupdate_v3.trending.NewsUpdateTrendingListData
import app.interactor.ContentInteractor

class NewsUpdateListPresenter : BasePresenterImpl<NewsUpdateListView>(),
    BaseInteractorContract.Callback {

    private val interactor: ContentInteractor =
        ContentInteractor(this, this)

    /**
     * Only a reply with offset 0 reports an error. A view-mode request uses offset 5, so its
     * failures show nothing, and neither does a null reply.
     */
    private fun handleFailure(data: NewsUpdateListData?) {
        if (data?.offset == 0) {
            view?.onFailure(data.errorMessage)
        }
    }

    /**
     * The refresh spinner follows the loading state only while isFirstPage() holds, so later page
     * loads leave it untouched.
     */
    private fun updateRefreshing(loading: Boolean) {
        if (isFirstPage()) {
            view?.setRefreshing(loading)
        }
    }

    private fun handleSuccess(data: NewsUpdateListData?) {
        // The empty state needs both currentPage 1 and offset 0. In view mode an empty first page
        // has offset 5, so it takes the else branch and reaches showNewsList with an empty list.
        if (data?.pagination?.currentPage == 1 && data.offset == 0) {
            val list = data.list
            if (list.isNullOrEmpty()) {
                view?.showEmpty()
            } else {
                val newlist = list.toMutableList()
                val newsData = list[0]
                newsData?.viewType = 101 // first item gets its own view type
                newlist[0] = newsData
                view?.showNewsList(data.list?.filterNotNull(), data.pagination)
            }
        } else {
            view?.showNewsList(data?.list?.filterNotNull(), data?.pagination)
        }
    }

    /**
     * Builds five fixed dummy rows, the first with view type 101 and the rest with 100, and passes
     * them to showPlaceholders without making any request.
     */
    fun loadPlaceholders() {
        val newslist = mutableListOf<NewsUpdateData>()

        for (i in 0 until 5) {
            var newsData = NewsUpdateData()
            newsData.articleId = "0"
            newsData.title =
                "10 Wandavision!’s Easter Egg You Might Have Missed!"
            newsData.topic = "Movie"
            newsData.datetime = "14 Mar"
            newsData.viewType = if (i == 0) 101 else 100
            newslist.add(newsData)
        }
        view?.showPlaceholders(newslist)
    }

    fun loadLatest(topic: String?, isViewMode: Boolean?) {
        var newsUpdateRequest: NewsUpdateListData = NewsUpdateListData()
        // isViewMode must not be null here. View mode skips the first 5 items and asks for 4;
        // otherwise it starts at 0 and asks for 5.
        newsUpdateRequest.offset = if (isViewMode!!) 5 else 0
        val limit = if (isViewMode) 4 else 5
        interactor.fetchNewsUpdateListPage(
            newsUpdateRequest,
            limit,
            this.page
        )
    }

    fun loadByTopic(topic: String?, isViewMode: Boolean?) {
        // Only the exact strings trending and latest get their own feeds. A null or any other
        // topic builds a per-topic request.
        if (topic == "trending" || topic == "latest") {
            if (topic == "trending") {
                loadTrending(topic, isViewMode)
            } else {
                loadLatest(topic, isViewMode)
            }
        } else {
            var newsUpdateListRequest: NewsUpdatePerTopicListData =
                NewsUpdatePerTopicListData()
            newsUpdateListRequest.topic = topic
            newsUpdateListRequest.limit = if (isViewMode!!) 4 else 5
            newsUpdateListRequest.offset = if (isViewMode) 5 else 0
            newsUpdateListRequest.page = this.page

            // Here the limit travels inside the request object, and page is set in the request and
            // also passed as a named argument.
            interactor.onItemAction(newsUpdateListRequest, page = this.page)
        }
    }

    fun loadTrending(topic: String?, isViewMode: Boolean?) {
        var newsUpdateTrendingRequest: NewsUpdateTrendingListData =
            NewsUpdateTrendingListData()
        newsUpdateTrendingRequest.sectionName = "discover_popular"
        newsUpdateTrendingRequest.offset = if (isViewMode!!) 5 else 0
        val limit = if (isViewMode) 4 else 5
        interactor.fetchNewsUpdateFeed(
            newsUpdateTrendingRequest,
            limit,
            this.page
        )
    }

    /**
     * Both branches reach the same handler because the per-topic type is accepted as a
     * NewsUpdateListData. These overrides ignore every other state type.
     */
    override fun onFailure(failureState: Any) {
        if (failureState is NewsUpdatePerTopicListData) {
            handleFailure(failureState)
        } else if (failureState is NewsUpdateListData) {
            handleFailure(failureState)
        }
    }

    override fun onSuccess(data: Any?) {
        if (data is NewsUpdatePerTopicListData) {
            handleSuccess(data)
        } else if (data is NewsUpdateListData) {
            handleSuccess(data)
        }
    }

    override fun onLoading(data: Any?) {
        if (data is NewsUpdatePerTopicListData) {
            updateRefreshing(data.isLoading)
        } else if (data is NewsUpdateListData) {
            updateRefreshing(data.isLoading)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is NewsUpdatePerTopicListData) {
            handleFailure(clientFailureState)
        } else if (clientFailureState is NewsUpdateListData) {
            handleFailure(clientFailureState)
        }
    }


}
