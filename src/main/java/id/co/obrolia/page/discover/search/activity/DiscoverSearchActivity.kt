/*
 * Runs a search screen for discover content: typed text, or a tag passed in the launching intent,
 * is sent as a query to DiscoverPresenter, which calls back into the DiscoverView methods here to
 * fill or empty the list. Paging state is split between the presenter (page number, first and last
 * page) and the flags here. loadMoreEnabled opens when the presenter hides its loading indicator
 * and closes when loading starts, and reachedEnd is set from the size of each returned page.
 * Bookmark state changes are gathered in bookmarkSets and handed back on back press, both as the
 * activity result and as an EventBus event. onCreate and onNewIntent build presenter, helper,
 * adapter and listeners before reading extras, because a tag extra starts a fetch at once.
 */
package id.co.obrolia.page.discover.search.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse
import id.co.obrolia.data.remote.response.discover.DiscoverSearchResponse
import id.co.obrolia.helper.view.ArticleResultHandler
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.VideoNavigator
import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import id.co.obrolia.page.discover.search.model.DiscoverSearchModel

import app.bookmark3.BookmarkSetListHolder
import app.discover.DiscoverPresenter
import app.discover.DiscoverView
import discover.search.DiscoverSearchAdapter
import listener.BookmarkSetListener
import org.greenrobot.eventbus.EventBus

import org.apache.commons.lang3.StringUtils

class DiscoverSearchActivity : BaseActivity(), DiscoverView, BookmarkSetListener {
    override fun getContentViewResource() = R.layout.activity_discover_search

    @BindView(R.id.discover_list)
    lateinit var discoverList: RecyclerView

    @BindView(R.id.search_field)
    lateinit var searchField: EditText

    @BindView(R.id.empty_data_text)
    lateinit var emptyDataText: TextView

    /**
     * Created in onCreate; most callbacks dereference these with !!, so they rely on onCreate
     * having run first.
     */
    private var adapter: DiscoverSearchAdapter? = null
    private var presenter: DiscoverPresenter? = null
    private var loginHelper: CredentialManager? = null

    /**
     * Holds at most one entry per slug with its latest state, because both state callbacks remove
     * an existing entry before adding the new one.
     */
    private var bookmarkSets = ArrayList<BookmarkSetModel>()

    /**
     * Latest searched text; load-more and the debounced search both read it at run time, not at
     * scheduling time.
     */
    private var query = ""
    private var influencer: String? = null

    private var loadMoreEnabled = false
    /**
     * True once a page returns fewer than pageLimit items or none; resetPaging and any later
     * non-empty page set it back to false.
     */
    private var reachedEnd = false
    /**
     * initView runs again from onNewIntent, so this flag keeps a single TextWatcher on the field
     * and one search per text change.
     */
    private var searchWatcherAdded = false

    /**
     * Each result is handed to presenter.openDiscover only while the session is valid; without one
     * nothing is sent.
     */
    private fun addDiscoverItems(list: List<DiscoverSearchResponse.Discover>) {
        if (loginHelper!!.hasValidSession()) {
            for (items in list) {
                presenter!!.openDiscover(items)
            }
        }
    }

    /**
     * A tag extra fetches tag posts at once, then setText fires the TextWatcher, which clears the
     * list and schedules a search 750 ms later. The influencer extra is read after setText but
     * before that delayed search runs, so the search includes it.
     */
    private fun readIntentExtras(intent: Intent?) {
        if (intent != null) {
            if (intent.hasExtra("id.co.obrolia.extra_discover_tag")) {
                query = intent.getStringExtra("id.co.obrolia.extra_discover_tag")!!
                searchByTag(query)
                searchField!!.setText(query)
            }
            if (intent.hasExtra("id.co.obrolia.extra_discover_influencer")) {
                influencer = intent.getStringExtra("id.co.obrolia.extra_discover_influencer")!!
            }
        }
    }

    private fun initHelper() {
        if (loginHelper == null) {
            loginHelper = CredentialManager(this)
        }
    }

    @OnClick(R.id.button_cancel)
    fun doCancel() {
        onBackPressed()
    }

    /**
     * Old listeners are cleared first so repeated initView calls do not stack them. A load-more
     * request only acts when loading is enabled and the end is not reached, and it runs one second
     * later.
     */
    private fun setupScrollListener() {
        discoverList.clearOnScrollListeners()
        val endlessScrollListener: EndlessScrollListener =
            object : EndlessScrollListener(discoverList) {
                override fun onLoadMore(page: Long, totalItemsCount: Long) {
                    checkLoadMore(page, totalItemsCount)
                }

                override fun isLastPage2(): Boolean {
                    return presenter!!.isLastPage
                }

                fun checkLoadMore(page: Long, totalItemsCount: Long) {
                    if (loadMoreEnabled) {
                        if (!reachedEnd) {
                            Handler().postDelayed({ loadNextPage(this@DiscoverSearchActivity) }, 1000)
                        }
                    }
                }

                // nextPage must run before the search so the request asks for the following page
                // with the same query.
                private fun loadNextPage(activity: DiscoverSearchActivity) {
                    presenter!!.nextPage()
                    activity.searchWithInfluencer(activity.query)
                }
            }
        discoverList.addOnScrollListener(endlessScrollListener)
    }

    private fun initPresenter() {
        if (presenter == null) {
            presenter = DiscoverPresenter(this)
        }
    }

    /**
     * influencer stays null unless the launching intent carried the influencer extra.
     */
    private fun searchWithInfluencer(query: String) {
        initPresenter()
        presenter!!.search(query, influencer)
    }

    private fun searchByTag(query: String) {
        initPresenter()
        presenter!!.fetchTagPosts(query)
    }

    private fun resetPaging() {
        reachedEnd = false
        if (presenter != null) {
            presenter!!.resetPage()
        }
    }

    /**
     * Builds a new adapter on every call; onNewIntent clears the old one and then replaces it.
     */
    private fun initAdapter() {
        adapter = DiscoverSearchAdapter(this)
        adapter!!.setListener(this)
        discoverList.adapter = adapter
        discoverList.layoutManager =
            RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
    }

    private fun initView() {
        if (presenter != null) {
            presenter!!.resetPage()
        }
        initHuaweiAnalytic()
        setupScrollListener()
        if (!searchWatcherAdded) {
            addSearchTextWatcher()
            searchWatcherAdded = true
        }
    }

    /**
     * isFollowed is not read; the slug is always recorded and shown as bookmarked (true). Example:
     * two follow events for slug "a" leave one entry, (true, "a").
     */
    override fun onFollowStateChanged(isFollowed: Boolean, slug: String) {
        for (model in bookmarkSets) {
            if (StringUtils.equals(model.slug, slug)) {
                bookmarkSets.remove(model)
                break
            }
        }

        val model = BookmarkSetModel(true, slug)
        bookmarkSets.add(model)

        adapter!!.updateBookmark(true, slug)
    }

    /**
     * The load-more row is removed only when the list holds more than one row, and the presenter
     * is told the last page is reached.
     */
    override fun showEmptyState() {
        if (adapter!!.contents.size > 1) {
            adapter!!.removeLoadMore()
        }
        presenter!!.submitLastPage()
        // A later page that comes back empty keeps the results already listed.
        if (presenter!!.isFirstPage) {
            emptyDataText.visibility = View.VISIBLE
        }
    }

    /**
     * For ARTICLE items a bookmarked row calls like and an unbookmarked one calls follow. Other
     * types call dislike or unfollow. Each branch logs remove_bookmark or article_bookmark with
     * the title.
     */
    override fun onBookmarkClicked(model: DiscoverSearchModel) {
        initPresenter()
        if (model.discover.articleType === ArticleType.ARTICLE) {
            if (model.isBookmark) {
                presenter!!.like(model.discover.slug)
                val bundle = Bundle()
                bundle.putString("content_title", model.discover.title)
                addLogEvent("Article", "remove_bookmark", bundle)
            } else {
                presenter!!.follow(model.discover.slug)
                val bundle = Bundle()
                bundle.putString("content_title", model.discover.title)
                addLogEvent("Article", "article_bookmark", bundle)
            }
        } else {
            if (model.isBookmark) {
                presenter!!.dislike(model.discover.slug)
                val bundle = Bundle()
                bundle.putString("content_title", model.discover.title)
                addLogEvent("Article", "remove_bookmark", bundle)
            } else {
                presenter!!.unfollow(model.discover.slug)
                val bundle = Bundle()
                bundle.putString("content_title", model.discover.title)
                addLogEvent("Article", "article_bookmark", bundle)
            }
        }
    }

    /**
     * A null result from ArticleResultHandler means nothing to apply; otherwise each returned
     * slug's bookmark state is pushed into the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bookmarkResult = ArticleResultHandler.getBookmarkSetResult(
            this,
            requestCode, resultCode, data
        )
        if (bookmarkResult != null) {
            for (model in bookmarkResult) {
                adapter!!.updateBookmark(model.isBookmarked, model.slug)
            }
        }
    }

    /**
     * Articles open with request code 120, so their result returns through onActivityResult;
     * videos open without waiting for a result.
     */
    override fun onItemClicked(model: DiscoverSearchModel) {
        if (model.discover.articleType === ArticleType.ARTICLE) {
            val intent = Intent(this, DiscoverArticleActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_slug", model.discover.slug)
            startActivityForResult(intent, 120)
        } else {
            VideoNavigator.startVideoDetail(this, model.discover.slug)
        }
    }

    /**
     * Only the true case acts here; loading is enabled again only through hideLoadingIndicator.
     */
    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            loadMoreEnabled = false
        }
    }

    override fun hideLoadingIndicator() {
        loadMoreEnabled = true
    }

    /**
     * Result code 300 and the EventBus post are sent only when some state changed; with an empty
     * list no result is set.
     */
    override fun onBackPressed() {
        if (!bookmarkSets.isEmpty()) {
            val intent = Intent()
            intent.putExtra("bookmarkSet", bookmarkSets)
            setResult(300, intent)
            EventBus.getDefault().post(BookmarkSetListHolder(bookmarkSets))
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
        initHelper()
        initAdapter()
        initView()
        readIntentExtras(intent)
    }

    /**
     * Disposables are cleared before super so pending presenter work is released while the
     * activity is still intact.
     */
    override fun onDestroy() {
        if (presenter != null) {
            presenter!!.clearDisposables()
        }
        super.onDestroy()
    }

    /**
     * setText("") fires the watcher: the list is cleared and any pending search is removed, but
     * empty text schedules no new one. Then the new intent's extras start the next search.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        adapter!!.clear()
        searchField!!.setText("")
        initPresenter()
        initAdapter()
        initView()
        readIntentExtras(intent)
    }

    /**
     * Example with pageLimit 10: a first page of 10 items adds them plus a loading row; 7 items
     * add them and set reachedEnd. On later pages, an empty response removes the loading row and
     * ends paging, and a non-empty one swaps the loading row for the items and a new loading row.
     * An empty first page shows the empty text only while the field has text.
     */
    override fun showSearchResults(response: DiscoverSearchResponse) {
        if (presenter != null) {
            if (searchField.text.length > 0 && response.data.isEmpty() && presenter!!.isFirstPage) {
                emptyDataText.visibility = View.VISIBLE
            } else {
                emptyDataText.visibility = View.GONE

                if (presenter!!.isFirstPage && response.data != null && response.data.size > 0) {
                    adapter!!.addAll(DiscoverSearchModel().fromDiscoverList(response.data))
                    if (response.data.size >= presenter!!.pageLimit) {
                        adapter!!.addLoading(DiscoverSearchModel())
                    } else {
                        reachedEnd = true
                    }
                    addDiscoverItems(response.data)
                } else {
                    if (response.data != null && response.data.isEmpty()) {
                        adapter!!.removeLoadMore()
                        reachedEnd = true
                    } else {
                        adapter!!.removeLoadMore()
                        adapter!!.addAll(DiscoverSearchModel().fromDiscoverList(response.data))
                        adapter!!.addLoading(DiscoverSearchModel())
                        addDiscoverItems(response.data)
                        reachedEnd = false
                    }
                }
            }
        }
    }

    /**
     * Mirrors onFollowStateChanged: isLiked is not read, and the slug is always recorded and shown
     * as not bookmarked (false).
     */
    override fun onLikeStateChanged(isLiked: Boolean, slug: String) {
        for (model in bookmarkSets) {
            if (StringUtils.equals(model.slug, slug)) {
                bookmarkSets.remove(model)
                break
            }
        }

        val model = BookmarkSetModel(false, slug)
        bookmarkSets.add(model)

        adapter!!.updateBookmark(false, slug)
    }

    /**
     * Debounces typing. Every change clears the list before the edit, and paging is reset before a
     * search is scheduled so a new query starts from the first page. Empty text clears the list
     * without scheduling a search.
     */
    private fun addSearchTextWatcher() {
        searchField.addTextChangedListener(object : TextWatcher {
            // Never reset to null after running, so once one search has been scheduled, every
            // later change also calls cancelRequest.
            private var pendingSearch: Runnable? = null
            private val handler = Handler(Looper.getMainLooper())

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                adapter!!.clear()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                //bagian ini berguna saat berubah karakter cepat(secara mengetik cepat)
                //saat pendingsearch masih ada huruf lama, maka dilakukan cancel request atau request lama
                if (pendingSearch != null) {
                    handler.removeCallbacks(pendingSearch!!)
                    presenter?.cancelRequest()
                }
                if (s.isNotEmpty()) {
                    resetPaging()
                    query = s.toString()
                    pendingSearch = Runnable {
                        runSearch(this@DiscoverSearchActivity)
                    }
                    // Example: typing "abc" with less than 750 ms between keys removes the
                    // runnables for "a" and "ab", so only "abc" is searched.
                    handler.postDelayed(pendingSearch!!, 750)
                }
            }

            private fun runSearch(activity: DiscoverSearchActivity) {
                activity.searchWithInfluencer(activity.query)
            }


        })
    }

    /**
     * Passes the id and response straight to the adapter, which applies the bookmark state to the
     * matching row.
     */
    override fun showBookmarked(id: String, response: BookmarkedResponse) {
        adapter!!.applyBookmark(id, response)
    }

    companion object
}
