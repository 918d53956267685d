/*
 * Shows a paginated list of news updates for one topic, which arrives as a parcelable intent
 * extra. The activity acts as the presenter's view. `loadByTopic` results come back through
 * `showNewsList`, which fills `topicAdapter`, and `handlePagination` then either appends a
 * placeholder row or tells the presenter the last page was reached. Reaching the bottom of the
 * scroll view triggers the next load after a short delay. The `hasLoaded` and `loading` flags keep
 * first-page and follow-up loads apart. Selected items arrive over the event bus and open an
 * article or video screen.
 */
package id.co.obrolia.page.news_update_v3.news_update_topic_detail_v3

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import id.co.obrolia.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.helper.custom_view.content_news_update_per_section.DgNewsUpdateContentPerSectionView
import id.co.obrolia.helper.view.ArticleResultHandler
import id.co.obrolia.helper.view.VideoNavigator
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ScrollBottomListener
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import newsupdate.NewsUpdateAdapter
import newsupdate.NewsUpdateHighlightAdapter
import newsupdate.NewsUpdateSelectedEvent
import newsupdate.list.NewsUpdateListPresenter
import newsupdate.list.NewsUpdateListView
import org.greenrobot.eventbus.Subscribe

class NewsUpdateTopicDetailActivity : BaseActivity(), NewsUpdateListView {

    private lateinit var presenter: NewsUpdateListPresenter
    /**
     * Stays null when the extra is absent, so the toolbar title and the slug passed to the
     * presenter are then null too.
     */
    private var topicData: NewsUpdateTopicData? = null

    private var forYouAdapter: NewsUpdateAdapter? = null
    private var highlightAdapter: NewsUpdateHighlightAdapter? = null
    private var topicAdapter: NewsUpdateAdapter? = null

    /**
     * Set after each `showNewsList` and cleared when a bottom-scroll load is scheduled, so
     * repeated scroll events fire only one load per response.
     */
    private var hasLoaded: Boolean = false
    /**
     * False for the first page and after a refresh; true once a next-page load has started. It
     * decides which branch `showNewsList` takes and whether `setRefreshing` does anything.
     */
    private var loading: Boolean = false

    override fun getContentViewResource(): Int {
        return R.layout.activity_news_update_topic_detail_v3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        // Arguments are read first because the toolbar and every load use `topicData`.
        initArgs()
        initPresenter()
        initView()
        startPresenter()
        loadTopicData()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        // The presenter is detached before `super.onDestroy()`, so later callbacks no longer reach
        // this view.
        presenter.doDetachView()
        super.onDestroy()
    }

    /**
     * For example, page 2 of 5 appends a loading row, while page 5 of 5, or null data, marks the
     * last page and stops further scroll loads.
     */
    private fun handlePagination(data: PaginationData?) {
        if (data != null) {
            if (data.currentPage < data.totalPages) {
                // placeholder row shown while the next page loads
                topicAdapter?.addLoading(NewsUpdateData().apply {
                    // `showNewsList` removes this row with `removeLastIndex` before appending the
                    // next page.
                    viewType = 404
                })
            } else {
                presenter.submitLastPage()
            }
        } else {
            presenter.submitLastPage()
        }
    }

    private fun initListAdapter() {
        val content = findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionTopicMiss)

        // remove title section
        content.sectionTitleVisible = (View.GONE)

        val adapter = NewsUpdateAdapter().apply {
            setContext(this@NewsUpdateTopicDetailActivity.applicationContext)
        }

        content.listAdapter = (adapter)
        topicAdapter = adapter
    }

    private fun initScrollListener() {
        val nestedScroll = findViewById<NestedScrollView>(ViewIds.scrollTopicDetail)
        nestedScroll.viewTreeObserver.addOnScrollChangedListener(ScrollEndListener(nestedScroll))
    }

    private fun initPresenter() {
        presenter = NewsUpdateListPresenter()
        presenter.doAttachView(this)
    }

    private fun initArgs() {
        intent?.let {
            topicData = it.getParcelableExtra("id.co.obrolia.extra_topic_data")
        }
    }

    private fun initToolbar() {
        changeTitleAppBarText(topicData?.name)
        showNavigationBackButton()
    }

    private fun initView() {
        initSwipeRefreshLayout()
        initToolbar()
        initListAdapter()
        initScrollListener()
    }

    override fun showEmpty() {
        findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionTopicMiss).listContentVisible = (
            View.GONE
        )
        findViewById<TextView>(ViewIds.textTopicFailure).apply {
            this.fadeIn()
            val text = ContentHelper.getTranslation("news_update_category_list_empty")
            this.text = String.format(text, topicData?.name)
        }
    }

    /**
     * While a next-page load is running, this is skipped so the shimmer does not hide the list
     * already shown.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (loading) {
            return
        }
        if (refreshing) {
            findViewById<ShimmerFrameLayout>(ViewIds.shimmerNewsUpdateTopicMissing).fadeIn()
            findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionTopicMiss).listContentVisible = (
                View.GONE
            )
        } else {
            findViewById<ShimmerFrameLayout>(ViewIds.shimmerNewsUpdateTopicMissing).fadeOut()
        }
    }

    override fun showPlaceholders(listForYou: MutableList<NewsUpdateData>) {
        forYouAdapter?.addMoreData(listForYou)
    }

    override fun showNewsList(listNewsUpdate: List<NewsUpdateData>?, data: PaginationData?) {
        // Only a fresh first-page load replaces the adapter contents; any other result is treated
        // as a continuation.
        if (data?.currentPage == 1 && !loading) {
            findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionTopicMiss).listContentVisible = (
                View.VISIBLE
            )
            topicAdapter?.addAll(listNewsUpdate)
        } else {
            // Drops the placeholder row added by `handlePagination` before the new items are
            // appended.
            topicAdapter?.removeLastIndex()
            if (listNewsUpdate.isNullOrEmpty().not()) {
                topicAdapter?.addMoreData(listNewsUpdate)
            }
        }
        this.handlePagination(data)
        hasLoaded = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 120 from `onNewsUpdateSelected` comes back here.
        ArticleResultHandler.handleArticleResult(this, requestCode, resultCode, data)
    }

    override fun onFailure(errorMessage: String?) {
        findViewById<TextView>(ViewIds.textTopicFailure).apply {
            this.fadeIn()
            text = ContentHelper.getTranslation("error_something_tap_to_retry")
            setOnClickListener {
                fadeOut()
                // The retry reuses the current `loading` flag, so a failed continuation retries as
                // a continuation.
                loadTopicData()
            }
        }
    }

    @Subscribe
    fun onNewsUpdateSelected(event: NewsUpdateSelectedEvent) {
        if (event.newsUpdate.type == ArticleType.ARTICLE.type) {
            val i = Intent(this, DiscoverArticleActivity::class.java)
            i.putExtra("id.co.obrolia.extra_slug", event.newsUpdate.slug)
            startActivityForResult(i, 120)
        } else {
            // Non-article items must carry a slug; the `!!` throws a NullPointerException
            // otherwise.
            VideoNavigator.startVideoDetail(this, event.newsUpdate.slug!!)
        }
    }

    override fun onRefresh() {
        hideSwipeRefreshLayout()
        // Resetting the page, clearing the adapters and setting `loading` to false make the
        // following `showNewsList` take the first-page branch.
        presenter.resetPage()

        val sliderHighlight = findViewById<DgNewsUpdateContentPerSectionView>(ViewIds.sectionTopicMiss).sliderHighlight
        sliderHighlight?.let {
            it.fadeOut()
        }

        findViewById<TextView>(ViewIds.textTopicFailure).fadeOut()
        highlightAdapter?.clear()
        topicAdapter?.clear()

        loading = false
        loadTopicData()
        super.onRefresh()
    }

    private fun startPresenter() {
        presenter.loadPlaceholders()
    }

    private fun loadTopicData() {
        presenter.loadByTopic(topicData?.slug, loading)
    }

    private inner class ScrollEndListener(view: View) : ScrollBottomListener(view as NestedScrollView) {
        override fun onScrolledToBottom() {
            // `and` evaluates both sides, so `isLastPage()` is called even when `hasLoaded` is
            // false.
            if (this@NewsUpdateTopicDetailActivity.hasLoaded and !presenter.isLastPage()) {
                hasLoaded = false
                // The 500 ms delay runs on the main thread's Handler.
                Handler().postDelayed({ loadNextPage() }, 500)
            }
        }

        private fun loadNextPage() {
            // The presenter's page moves forward only when an earlier continuation already set
            // `loading`. The first bottom-scroll load after a first-page load calls `loadByTopic`
            // with `loading` true but without `nextPage()`.
            if (loading) {
                presenter.nextPage()
            }
            loading = true
            loadTopicData()
        }
    }

    companion object
}
