/*
 * Connects the news-update screen to ContentInteractor. The load and get methods each build a
 * typed state object and hand it to the interactor, which reports back through the four callback
 * methods. Each callback dispatches on the runtime type of the state it receives and calls the
 * matching view method. Every view call is a safe call, so results that arrive while no view is
 * attached are dropped. Latest and per-topic results may have their first item marked with view
 * type 101 before the view gets them.
 */
package newsupdate

import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.content.category.ContentCategoryRequest
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData
import id.co.obrolia.model.newsupdate_v3.highlight.NewsUpdateHighLightListData
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData
import id.co.obrolia.model.newsupdate_v3.trending.NewsUpdateTrendingListData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicListData
import id.co.obrolia.model.topic_v3.vertical_format.NewsUpdateTopicDataVerticalFormatListData
import app.interactor.ContentInteractor

class NewsUpdatePresenterImpl : BasePresenterImpl<NewsUpdateView>(), NewsUpdateSource,
    BaseInteractorContract.Callback {

    /**
     * The presenter fills both constructor arguments. As BaseInteractorContract.Callback, it
     * receives the results of the requests below.
     */
    private val interactor = ContentInteractor(this, this)


    override fun onSuccess(state: Any?) {

        // NewsUpdateTrendingListData is a subtype of NewsUpdateListData, since it is passed to
        // handleNewsUpdateResult and tested there with is. Its branch comes first, so it matches
        // before the general list branch, and both branches lead to the same handler.
        when (state) {
            is NewsUpdateTrendingListData -> {
                handleNewsUpdateResult(state)
            }
            is NewsUpdateHighLightListData -> {
                // filterNotNull drops null entries. A null list stays null, and showLatestList
                // then shows the empty state.
                showLatestList(state.list?.filterNotNull()?.toMutableList())
            }
            is NewsUpdateTopicDataVerticalFormatListData -> {
                // Null topic lists become empty mutable lists, so showTopicList never receives
                // null.
                showTopicList(state.topicList.orEmpty().toMutableList(), state.topicHorizontalList.orEmpty().toMutableList())
            }
            is NewsUpdatePerTopicListData -> {
                handlePerTopicResult(state)
            }
            is NewsUpdateListData -> {
                handleNewsUpdateResult(state)
            }
        }

    }

    private fun handlePerTopicResult(state: NewsUpdatePerTopicListData?) {

        // A result whose limit is 9 keeps its items' view types. Any other limit, including null,
        // marks the first item 101. mapIndexed is used only for its side effect on the items.
        val notFromSeeMore = state?.limit != 9
        if (notFromSeeMore) {
            state?.list?.mapIndexed { index, data ->
                if (index == 0) {
                    data?.viewType = 101
                }
            }

        }

        view?.showTopicNewsList(state)
    }

    private fun handleNewsUpdateResult(state: NewsUpdateListData?) {

        // Empty or missing lists go to the else branch; every non-empty list is sent to the view.
        if (!state?.list.isNullOrEmpty()) {
            state?.let {
                val firstLoad = it.page == 1

                if (firstLoad) {
                    // For example, page 1 with offset 0 marks the first item, while page 1 with
                    // offset 20 or page 2 leaves it unmarked.
                    val firstLoadLatest = it.offset == 0
                    if (firstLoadLatest) {
                        // Marks the first item with view type 101
                        val latestList = it.list?.toMutableList()
                        // toMutableList copies the list but not its elements, so apply changes the
                        // same object that it.list holds. That marked item is what reaches
                        // showNewsList. The !! throws if the first element is null.
                        latestList!![0] = it.list?.get(0)?.apply {
                            this.viewType = 101
                        }!!
                    }
                }

                // pagination!! requires every non-empty result to carry pagination data.
                view?.showNewsList(it.list?.filterNotNull(), it.pagination!!)
            }
        } else {
            // An empty trending result keeps the loading state shown, while an empty result of any
            // other list type hides it.
            if (state is NewsUpdateTrendingListData) {
                view?.showLoadingState()
            } else {
                state?.let {
                    view?.hideLoadingState()
                }
            }
        }

    }

    private fun showLatestList(list: MutableList<NewsUpdateData>?) {
        if (!list.isNullOrEmpty()) {
            view?.showHeaderNews(list)
        } else {
            view?.showEmptyState()
        }
    }

    private fun showTopicList(
        list: MutableList<NewsUpdateTopicData>,
        horizontalList: MutableList<NewsUpdateTopicData>,
    ) {
        // Only the vertical list decides which branch runs. A non-empty vertical list is shown
        // together with a horizontal list that may be empty.
        if (!list.isNullOrEmpty()) {
            view?.showTopicsAndHeaders(list, horizontalList)

        } else {
            view?.hideEmptyState()
        }
    }

    override fun onLoading(state: Any?) {
        // Each loading report carries an isLoading flag. Per-topic loading changes nothing on
        // screen.
        when (state) {
            is NewsUpdateHighLightListData -> {
                view?.setRefreshing(state.isLoading)
            }
            is NewsUpdateTopicListData -> {
                view?.setLoadMoreVisible(state.isLoading)
            }
            is NewsUpdateTrendingListData -> {
                view?.setLoading(state.isLoading)
            }
            is NewsUpdatePerTopicListData -> {

            }
            is NewsUpdateListData -> {
                view?.setLoading(state.isLoading)
            }
        }
    }

    /**
     * Failures are mapped by state type: highlight errors go to showMessage, topic-list errors to
     * showTitle, and trending and list errors to showErrorMessage. Per-topic failures are ignored,
     * and orEmpty keeps every message argument non-null.
     */
    override fun onFailure(failureState: Any) {
        when (failureState) {
            is NewsUpdateHighLightListData -> {
                view?.showMessage(failureState.errorMessage.orEmpty())
            }
            is NewsUpdateTopicListData -> {
                view?.showTitle(failureState.errorMessage.orEmpty())
            }
            is NewsUpdateTrendingListData -> {
                view?.showErrorMessage(failureState.errorMessage.orEmpty())
            }
            is NewsUpdatePerTopicListData -> {

            }
            is NewsUpdateListData -> {

                view?.showErrorMessage(failureState.errorMessage.orEmpty())

            }

        }


    }

    override fun onClientFailure(clientFailureState: Any) {
        // Client failures use the same mapping as onFailure.
        when (clientFailureState) {
            is NewsUpdateHighLightListData -> {
                view?.showMessage(clientFailureState.errorMessage.orEmpty())

            }
            is NewsUpdateTopicListData -> {
                view?.showTitle(clientFailureState.errorMessage.orEmpty())

            }
            is NewsUpdateTrendingListData -> {
                view?.showErrorMessage(clientFailureState.errorMessage.orEmpty())

            }
            is NewsUpdatePerTopicListData -> {

            }
            is NewsUpdateListData -> {
                view?.showErrorMessage(clientFailureState.errorMessage.orEmpty())

            }

        }


    }

    override fun getLatest(
        page: Int?,
        offset: Int?,
        limit: Int?,
    ) {

        // page and offset are copied onto the state. limit!! and page!! throw a
        // NullPointerException when the caller passes null.
        interactor.fetchNewsUpdateListPage(NewsUpdateListData().apply {
            this.offset = offset
            this.page = page
        }, limit!!, page!!)

    }

    override fun getTrending(
        page: Int?,
        offset: Int?,
        limit: Int?,
    ) {

        // Tags the request with the discover_popular section name. As in getLatest, a null limit
        // or page throws.
        interactor.fetchNewsUpdateFeed(NewsUpdateTrendingListData().apply {
            this.sectionName = "discover_popular"
            this.offset = offset
            this.page = page

        }, limit!!, page!!)

    }

    fun loadPerTopicNews(data: NewsUpdateTopicData?, loadMoreLimit: Int) {
        // Per-topic loads always start at page 1, which is set both on the state and as the page
        // argument. A null topic gives a null slug. loadMoreLimit is stored as the state's limit,
        // the field handlePerTopicResult compares against 9.
        interactor.onItemAction(NewsUpdatePerTopicListData().apply {
            this.topic = data?.slug
            this.page = 1
            this.limit = loadMoreLimit
            this.topicData = data
        }, page = 1)
    }

    fun loadHighlightNews() {
        // Going by getLatest's argument order, 4 is the limit and 1 the page, so this requests the
        // top section's first four items.
        interactor.fetchNewsUpdateListPage(NewsUpdateHighLightListData().apply {
            this.sectionName = "discover_top_section"
        }, 4, 1)
    }

    fun loadTopicList() {
        // Categories are sorted by name in ascending order. The empty
        // NewsUpdateTopicDataVerticalFormatListData is the type that onSuccess routes to
        // showTopicList.
        interactor.fetchTopicCategories(ContentCategoryRequest().apply {
            this.order = "name"
            this.sort = "asc"
        }, NewsUpdateTopicDataVerticalFormatListData())
    }


}
