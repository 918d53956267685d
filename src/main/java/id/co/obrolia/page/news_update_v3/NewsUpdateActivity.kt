/*
 * Drives a news screen with four parts: a header carousel, a daily feed switched by
 * Latest/Trending chips, a grid of topics, and a per-topic list that grows as the user scrolls.
 * onCreate asks the presenter for highlights and topics. The topic callback starts the chip's
 * feed, and each feed response requests the next topic section. Each section response adds a
 * loading row and sets isDataLoaded, which lets LoadMoreScrollListener fetch more. The counters
 * topicIndex, page, allTopicsShown, isTrendingMode and isTrendingEmpty hold the paging state, and
 * refresh and chip changes reset them together.
 */
package id.co.obrolia.page.news_update_v3

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.chip.ChipGroup
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.helper.view.ArticleResultHandler
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ScrollBottomListener
import id.co.obrolia.helper.view.VideoNavigator
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import id.co.obrolia.page.discover.search.activity.DiscoverSearchActivity
import id.co.obrolia.page.news_update_v3.news_update_topic_detail_v3.NewsUpdateTopicDetailActivity
import kotlinx.android.synthetic.main.activity_news_update_v3.*
import newsupdate.NewsUpdateAdapter
import newsupdate.NewsUpdateHeaderAdapter
import newsupdate.NewsUpdatePerTopicAdapter
import newsupdate.NewsUpdatePresenterImpl
import newsupdate.NewsUpdateSelectedEvent
import app.topic.NewsUpdateTopicAdapter
import newsupdate.NewsUpdateView
import newsupdate.TopicClickEvent
import org.greenrobot.eventbus.Subscribe

class NewsUpdateActivity : BaseActivity(), NewsUpdateView {

    private lateinit var presenter: NewsUpdatePresenterImpl
    private var headerAdapter: NewsUpdateHeaderAdapter? = null
    private var dailyUpdateAdapter: NewsUpdateAdapter? = null
    private var topicAdapter: NewsUpdateTopicAdapter? = null
    private var perTopicAdapter: NewsUpdatePerTopicAdapter? = null

    /**
     * Non-null topics from the last showTopicsAndHeaders call, read in order through topicIndex;
     * null until that call and again after clearAdapters.
     */
    private var topics: List<NewsUpdateTopicData>? = null
    /**
     * Set by each feed or section response and cleared by the scroll listener, so only one
     * scroll-triggered load runs per response.
     */
    private var isDataLoaded = false
    /**
     * Index of the next topic to request; it is incremented when the request is sent, so by the
     * time a response arrives it equals the number of sections requested.
     */
    private var topicIndex = 0
    /**
     * Set only by showLoadingState; once true, scroll loads skip the chip feed and request topic
     * sections directly.
     */
    private var isTrendingEmpty = false
    private var allTopicsShown = false
    /**
     * Set by the first scroll load; it makes feed responses append to the per-topic list, skips
     * the daily shimmer and error handling, and makes errors move on to the next topic.
     */
    private var isTrendingMode = false
    /**
     * Feed page number, incremented only after a response in trending mode; resetState and chip
     * changes set it back to 1.
     */
    private var page = 1

    override fun getContentViewResource() = R.layout.activity_news_update_v3

    /**
     * The chip states from initView must be set before loadTopics, because showTopicsAndHeaders
     * reads the checked chip to pick which feed to load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        initPresenter()
        initView()
        setupScrollListener()
        loadLatestNews()
        loadTopics()
    }

    /**
     * The event bus is turned off first, so no event is handled after the presenter has detached.
     */
    override fun onDestroy() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    /**
     * Resets the counters and empties every adapter and topics, then reloads both sources from
     * page 1; the swipe spinner is hidden at once, without waiting for responses.
     */
    override fun onRefresh() {
        resetState()
        clearAdapters()
        loadLatestNews()
        loadTopics()
        hideSwipeRefreshLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_bar_search_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.action_bar_search) {
            startActivity(Intent(this, DiscoverSearchActivity::class.java))
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Article screens are opened with REQUEST_ARTICLE (120), and their results are passed to
     * ArticleResultHandler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ArticleResultHandler.handleArticleResult(this, requestCode, resultCode, data)
    }

    /**
     * Marks the trending feed as empty and then runs the shared error path, so in trending mode
     * this also requests the next topic section.
     */
    override fun showLoadingState() {
        isTrendingEmpty = true
        showErrorMessage(getTranslation("news_update_trending_list_empty"))
    }

    override fun hideLoadingState() {
        showErrorMessage(getTranslation("news_update_latest_list_empty"))
    }

    /**
     * The message argument is not shown. Outside trending mode, the daily list gives way to a
     * tap-to-retry text that reloads the checked chip. In trending mode, a failed page skips to
     * the next topic section.
     */
    override fun showErrorMessage(message: String) {
        if (!isTrendingMode) {
            listDailyUpdate.hide()
            with(textDailyUpdateFailed) {
                this.fadeIn()
                text = getTranslation("error_something_tap_to_retry")
                setOnClickListener { retryDailyUpdate(this, this@NewsUpdateActivity, it) }
            }
        } else {
            loadNextTopicSection()
        }
    }

    /**
     * Swaps the header pager for a tap-to-retry text whose click hides it and reloads the
     * highlights.
     */
    override fun showMessage(message: String) {
        viewPagerNewsUpdateHeader.hide()
        with(textNewsUpdateHeaderFailed) {
            this.fadeIn()
            text = getTranslation("error_something_tap_to_retry")
            setOnClickListener { retryHeader(this, this@NewsUpdateActivity, it) }
        }
    }

    /**
     * Swaps the topic grid for a tap-to-retry text whose click reloads the topic list.
     */
    override fun showTitle(title: String) {
        listTopicSection.hide()
        with(textTopicSectionFailed) {
            this.fadeIn()
            text = getTranslation("error_something_tap_to_retry")
            setOnClickListener { retryTopicSection(this, this@NewsUpdateActivity, it) }
        }
    }

    /**
     * Ignored in trending mode, so later pages don't hide the daily list that is already shown.
     */
    override fun setLoading(loading: Boolean) {
        if (!isTrendingMode) {
            if (loading) {
                listDailyUpdate.hide()
                shimmerDailyUpdate.fadeIn()
            } else {
                shimmerDailyUpdate.hide()
            }
        }
    }

    override fun setLoadMoreVisible(visible: Boolean) {
        if (visible) {
            layoutNewsUpdateTopic.fadeIn()
            listTopicSection.hide()
            shimmerTopicSection.fadeIn()
        } else {
            shimmerTopicSection.hide()
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            layoutNewsUpdateHeader.fadeIn()
            textNewsUpdateHeaderFailed.hide()
            viewPagerNewsUpdateHeader.hide()
            shimmerNewsUpdateHeader.fadeIn()
        } else {
            shimmerNewsUpdateHeader.hide()
        }
    }

    override fun showHeaderNews(list: List<NewsUpdateData>?) {
        viewPagerNewsUpdateHeader.fadeIn()
        headerAdapter?.addAll(list)
    }

    /**
     * While the daily adapter is empty, the page fills the daily list; later pages replace the
     * loading row in the per-topic list as a viewType 100 item. After that, either the next topic
     * section is requested or, once every topic has been shown, pagination decides whether to add
     * a loading row.
     */
    override fun showNewsList(list: List<NewsUpdateData>?, data: PaginationData) {
        if (dailyUpdateAdapter?.contents.isNullOrEmpty()) {
            listDailyUpdate.fadeIn()
            dailyUpdateAdapter?.addAll(list)
        } else {
            perTopicAdapter?.removeLoadMore()
            perTopicAdapter?.addMoreData(
                NewsUpdatePerTopicListData().apply {
                    this.list = list
                    this.viewType = 100
                }
            )
        }

        if (!allTopicsShown) {
            loadNextTopicSection()
        } else {
            handlePagination(data)
        }

        if (isTrendingMode) {
            page++
        }

        isDataLoaded = true
    }

    /**
     * With 3 topics, the third response arrives with topicIndex 3, so allTopicsShown becomes true
     * and later feed pages go through handlePagination.
     */
    override fun showTopicNewsList(data: NewsUpdatePerTopicListData?) {
        allTopicsShown = topics != null && topicIndex == topics?.size

        perTopicAdapter?.removeLoadMore()
        perTopicAdapter?.addMoreData(data)
        requestNextPage()
        isDataLoaded = true
    }

    /**
     * topicList fills topics and topicItems fills the grid; the feed for the checked chip starts
     * only after topics is set, so its response can request sections.
     */
    override fun showTopicsAndHeaders(
        topicList: List<NewsUpdateTopicData?>,
        topicItems: List<NewsUpdateTopicData?>
    ) {
        topics = topicList.filterNotNull()

        listTopicSection.fadeIn()
        topicAdapter?.addAll(topicItems)

        val checkedChipId = chipDailyUpdateGroup.checkedChipId
        loadChipCategory(checkedChipId)
    }

    override fun showEmptyState() {
        layoutNewsUpdateHeader.hide()
    }

    override fun hideEmptyState() {
        layoutNewsUpdateTopic.hide()
    }

    private fun initPresenter() {
        presenter = NewsUpdatePresenterImpl()
        presenter.doAttachView(this)
    }

    private fun initView() {
        initToolbar()
        initSwipeRefreshLayout()
        setupDailyUpdate()
        setupChips()
        setupHeader()
        setupTopicSection()
        setupPerTopicSection()
    }

    private fun initToolbar() {
        changeTitleAppBarText(getTranslation("news_update_title_app_bar"))
        showNavigationBackButton()
    }

    private fun setupDailyUpdate() {
        // setContext gets the application context, not the activity.
        val adapter = NewsUpdateAdapter().apply {
            setContext(applicationContext)
        }

        listDailyUpdate.apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(applicationContext, false)
            this.adapter = adapter
        }

        dailyUpdateAdapter = adapter
    }

    /**
     * The listener is attached after the initial checks, so checking Latest here does not fire
     * onChipCheckedChanged.
     */
    private fun setupChips() {
        chipDailyUpdateTrending.isChecked = false
        chipDailyUpdateLatest.isChecked = true
        chipDailyUpdateGroup.setOnCheckedChangeListener { group, checkedId ->
            onChipCheckedChanged(this, group, checkedId)
        }
    }

    private fun setupHeader() {
        val adapter = NewsUpdateHeaderAdapter().apply {
            setContext(applicationContext)
        }

        viewPagerNewsUpdateHeader.apply {
            // Keeps one page on each side laid out, so neighbouring headers can be seen beside the
            // current one.
            offscreenPageLimit = 1
            this.adapter = adapter

            val nextItemVisibleOffsetPx = resources.getDimensionPixelOffset(R.dimen._10sdp)
            val currentItemHorizontalMarginPx = resources.getDimensionPixelOffset(R.dimen._10sdp)
            setPageTransformer { page, position ->
                transformPage(
                    nextItemVisibleOffsetPx,
                    currentItemHorizontalMarginPx,
                    page,
                    position
                )
            }
        }

        headerAdapter = adapter
    }

    private fun setupTopicSection() {
        val adapter = NewsUpdateTopicAdapter().apply {
            // NewsUpdateTopicAdapter inflates its rows with the parent view's context.
        }

        listTopicSection.apply {
            // Two rows that scroll sideways.
            layoutManager = RecyclerViewHelper.createHorizontalGridLayoutManager(
                applicationContext,
                2,
                false
            )
            this.adapter = adapter
        }

        topicAdapter = adapter
    }

    private fun setupPerTopicSection() {
        val adapter = NewsUpdatePerTopicAdapter().apply {
            context = applicationContext
        }

        listNewsUpdatePerTopicSection.apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(applicationContext, false)
            this.adapter = adapter
        }

        perTopicAdapter = adapter
    }

    private fun setupScrollListener() {
        // The listener keeps a reference to this activity for as long as it stays on the view tree
        // observer.
        scrollNewsUpdate.viewTreeObserver.addOnScrollChangedListener(
            LoadMoreScrollListener(
                this,
                scrollNewsUpdate
            )
        )
    }

    private fun loadLatestNews() {
        presenter.loadHighlightNews()
    }

    private fun loadTopics() {
        presenter.loadTopicList()
    }

    /**
     * Posted on the event bus when a news item is tapped. Article items open the article screen
     * for a result; every other type opens video detail, where slug!! throws if the slug is null.
     */
    @Subscribe
    fun onNewsUpdateSelected(event: NewsUpdateSelectedEvent) {
        if (event.newsUpdate.type == ArticleType.ARTICLE.type) {
            val intent = Intent(this, DiscoverArticleActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_slug", event.newsUpdate.slug)
            startActivityForResult(intent, REQUEST_ARTICLE)
        } else {
            VideoNavigator.startVideoDetail(
                this,
                event.newsUpdate.slug!!
            )
        }
    }

    /**
     * Opens the topic detail screen with the clicked topic as an extra.
     */
    @Subscribe
    fun onNewsUpdateSectionViewMoreSelected(event: TopicClickEvent) {
        val intent = Intent(this, NewsUpdateTopicDetailActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_topic_data", event.topic)
        startActivity(intent)
    }

    /**
     * Null pagination data, or a currentPage that has reached lastPage, marks the presenter's last
     * page, which stops scroll loading. A loading row is added only while currentPage is below lastPage.
     */
    private fun handlePagination(data: PaginationData?) {
        data?.let {
            if (data.currentPage < data.totalPages) {
                perTopicAdapter?.addLoading(
                    NewsUpdatePerTopicListData().apply {
                        viewType = 404
                    }
                )
            } else {
                presenter.submitLastPage()
            }
        } ?: run {
            presenter.submitLastPage()
        }
    }

    /**
     * Runs after each section response. With no topics it marks the last page, which stops scroll
     * loading; otherwise it adds a viewType 404 loading row at the end.
     */
    private fun requestNextPage() {
        if (topics.isNullOrEmpty()) {
            presenter.submitLastPage()
        } else {
            perTopicAdapter?.addLoading(
                NewsUpdatePerTopicListData().apply {
                    viewType = 404
                }
            )
        }
    }

    /**
     * Outside trending mode the daily list and its error text are hidden before loading. Any id
     * that matches neither chip loads nothing.
     */
    private fun loadChipCategory(checkedId: Int) {
        if (!isTrendingMode) {
            textDailyUpdateFailed.hide()
            listDailyUpdate.hide()
        }

        when (checkedId) {
            chipDailyUpdateLatest.id -> loadLatestFeed()
            chipDailyUpdateTrending.id -> loadTrendingFeed()
        }
    }

    /**
     * Trending-mode requests send a fourth argument of 4 and the current page; the first request
     * sends page and limit 5 only.
     */
    private fun loadLatestFeed() {
        if (isTrendingMode) {
            presenter.getLatest(page, 5, 4)
        } else {
            presenter.getLatest(page, limit = 5)
        }
    }

    private fun loadTrendingFeed() {
        if (isTrendingMode) {
            presenter.getTrending(page, 5, 4)
        } else {
            presenter.getTrending(page, limit = 5)
        }
    }

    /**
     * Does nothing once topicIndex reaches the topic count or topics is null, so extra calls after
     * the last section have no effect.
     */
    private fun loadNextTopicSection() {
        if (topicIndex < topics?.size ?: 0) {
            presenter.loadPerTopicNews(topics?.get(topicIndex), MAX_ITEM_PER_SECTION)
            topicIndex += 1
        }
    }

    /**
     * isDataLoaded is cleared too, so scrolling can't load anything until new data arrives.
     */
    private fun resetState() {
        topicIndex = 0
        page = 1
        isTrendingEmpty = false
        allTopicsShown = false
        isTrendingMode = false
        isDataLoaded = false
    }

    private fun clearAdapters() {
        headerAdapter?.clear()
        dailyUpdateAdapter?.clear()
        topicAdapter?.clear()
        perTopicAdapter?.clear()
        topics = null
    }

    /**
     * Fires on every scroll change of the NestedScrollView; the view passed in must be one, or the
     * cast throws.
     */
    private class LoadMoreScrollListener(
        private val activity: NewsUpdateActivity,
        view: View
    ) : ScrollBottomListener(view as NestedScrollView) {

        override fun onScrolledToBottom() {
            // Both flags are needed: the data flag stops repeat loads before the previous one
            // returns, and the presenter flag stops loads after the last page.
            if (activity.isDataLoaded and !activity.presenter.isLastPage) {
                activity.isDataLoaded = false

                loadAfterDelay()
            }
        }

        private fun loadAfterDelay() {
            // The Handler is created on the thread that delivers scroll callbacks, and the load
            // runs 500 ms later on that thread.
            Handler().postDelayed(
                {
                    // While the trending feed has not reported empty, later loads page through the
                    // checked chip feed in trending mode; otherwise they only add topic sections.
                    if (!activity.isTrendingEmpty) {
                        activity.isTrendingMode = true

                        val checkedChipId = activity.chipDailyUpdateGroup.checkedChipId
                        activity.loadChipCategory(checkedChipId)
                    } else {
                        activity.loadNextTopicSection()
                    }
                },
                500L
            )
        }
    }

    companion object {

        private const val MAX_ITEM_PER_SECTION = 3
        private const val REQUEST_ARTICLE = 120

        /**
         * Unlike onRefresh, this leaves topics, the header and the topic grid as they are and
         * keeps isDataLoaded; only the feed and per-topic lists are emptied and the counters reset
         * before loading the new chip's feed.
         */
        private fun onChipCheckedChanged(
            activity: NewsUpdateActivity,
            chipGroup: ChipGroup,
            checkedId: Int
        ) {
            activity.dailyUpdateAdapter?.clear()
            activity.perTopicAdapter?.clear()

            activity.topicIndex = 0
            activity.page = 1
            activity.isTrendingEmpty = false
            activity.allTopicsShown = false
            activity.isTrendingMode = false

            activity.loadChipCategory(checkedId)
        }

        /**
         * Shifts each page against its position so neighbours overlap into view. If both
         * dimensions resolve to 20 px, the shift factor is -(40 + 20) = -60, so the page at
         * position 1 moves 60 px left and the page at -1 moves 60 px right.
         */
        private fun transformPage(
            nextItemVisibleOffsetPx: Int,
            currentItemHorizontalMarginPx: Int,
            page: View,
            position: Float
        ) {
            val offset = position * -(2 * nextItemVisibleOffsetPx + currentItemHorizontalMarginPx)
            page.translationX = offset
        }

        /**
         * Hides the error text, then reloads whichever chip is now checked, using the current
         * trending mode and page.
         */
        private fun retryDailyUpdate(
            textView: TextView,
            activity: NewsUpdateActivity,
            it: View
        ) {
            textView.hide()

            val checkedChipId = activity.chipDailyUpdateGroup.checkedChipId
            activity.loadChipCategory(checkedChipId)
        }

        private fun retryHeader(
            textView: TextView,
            activity: NewsUpdateActivity,
            it: View
        ) {
            textView.hide()
            activity.loadLatestNews()
        }

        private fun retryTopicSection(
            textView: TextView,
            activity: NewsUpdateActivity,
            it: View
        ) {
            textView.hide()
            activity.loadTopics()
        }
    }
}
