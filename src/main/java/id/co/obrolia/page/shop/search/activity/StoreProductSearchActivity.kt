/*
 * Runs a delayed product search into a paged RecyclerView list and drives a purchase, settlement
 * and login flow through activity results. Typing schedules a search on the presenter after a
 * pause. The presenter answers through the view callbacks, and showProducts fills the adapter and
 * adds or removes a trailing loading row. Reaching the list end posts a delayed nextPage plus a
 * repeat search of the stored keyword, gated by the loading and lastPageReached flags that those
 * callbacks set. onCreate creates the presenter and adapter before initView resets paging and
 * attaches the listeners.
 */
package id.co.obrolia.page.shop.search.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.google.firebase.crashlytics.FirebaseCrashlytics
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.shop.search.model.StoreSearchModel
import id.co.obrolia.presentation.page.login.LoginActivity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import app.reseller.adapter.ResellerProductAdapter
import app.product.list.ProductListPresenter
import app.product.list.ProductListView
import network.FieldTransformer
import network.StoreAvailability
import search.ProductSearchView

/**
 * Implements both view interfaces so the presenter can call back into it, and also acts as the
 * adapter's listener.
 */
class StoreProductSearchActivity : BaseActivity(), ProductSearchView, ProductListView {

    /**
     * Filled by ButterKnife view binding; every use dereferences with !!, so binding must have
     * happened before initAdapter runs.
     */
    @BindView(R.id.list_voucher)
    @JvmField
    var voucherList: RecyclerView? = null

    @BindView(R.id.field_search)
    @JvmField
    var searchField: EditText? = null

    @BindView(R.id.text_empty_data)
    @JvmField
    var emptyDataText: TextView? = null

    // --- Non-UI dependencies ---
    private val userData = AppApplication.getAppComponent().getAppPreference()
    /**
     * Resolved from the app component when the activity is constructed; these services are read
     * only in onActivityResult, to tag the user after a login.
     */
    private val authService = AppApplication.getAppComponent().getAuth0DataSource()
    private val tokenStorage = authService.getCredentialsManager()
    private val analyticsService = AppApplication.getAppComponent().getFirebaseManager()
    private val engagementService = AppApplication.getAppComponent().getExternalServices()

    // --- Recycler helpers ---
    private var adapter: ResellerProductAdapter? = null
    private var presenter: ProductListPresenter? = null

    // --- Loading state ---
    private var loading = false
    /**
     * loading becomes true in onDataLoadComplete and false in onLoading(true). lastPageReached is
     * set when a first page comes back short or a later page is empty, and is cleared by
     * resetSearchState or a non-empty later page.
     */
    private var lastPageReached = false

    /**
     * Last non-empty text from the search field, reused by every load-more search.
     */
    private var searchKeyword = ""

    /**
     * Main-thread handler for delayed page loads; onDestroy clears it.
     */
    private val pagingHandler = Handler(Looper.getMainLooper())

    private fun setupScrollListener() {
        voucherList!!.addOnScrollListener(
            object : EndlessScrollListener(voucherList) {
                // The listener's own last-page check asks the presenter, independent of the local
                // lastPageReached flag.
                override fun isLastPage2(): Boolean = presenter!!.isLastPage()

                override fun onLoadMore(currentPage: Long, totalItemsCount: Long) {
                    // For example, after onDataLoadComplete with a full first page, loading is
                    // true and lastPageReached is false, so the next page is scheduled.
                    val shouldLoad = loading && !lastPageReached

                    if (shouldLoad) {
                        val handler = pagingHandler
                        // Posts a fresh one-second runnable each time the condition holds when
                        // onLoadMore is called.
                        handler.postDelayed({
                            // Load the next page here
                            presenter!!.nextPage()
                            // nextPage is called first, so the repeated search of searchKeyword
                            // runs after the presenter's page has advanced.
                            searchProducts(searchKeyword)
                        }, 1000L)
                    }
                }
            }
        )
    }

    private fun initAdapter() {
        adapter = ResellerProductAdapter(this).apply {
            setListener(this@StoreProductSearchActivity)
        }
        voucherList!!.adapter = adapter
        voucherList!!.layoutManager =
            RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
    }

    /**
     * presenter is already non-null here because onCreate creates it first; paging is reset before
     * any listener can trigger a load.
     */
    private fun initView() {
        presenter?.resetPage()
        setupScrollListener()
        setupSearchField()
    }

    override fun onDestroy() {
        // A null token removes every pending page load, so none runs after destruction; the text
        // watcher's own handler is not cleared here.
        pagingHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (presenter == null) {
            presenter = ProductListPresenter(this)
        }

        // The adapter must exist before initView, because the text watcher's beforeTextChanged
        // clears it on the first edit.
        initAdapter()
        initView()
    }

    // listen search
    private fun setupSearchField() {
        // Debounces input: only the last edit within the delay window produces a search.
        searchField!!.addTextChangedListener(object : TextWatcher {
            private val typingDelay = 750L

            private val handler = Handler(Looper.getMainLooper())
            private var pendingRunnable: Runnable? = null

            // Typing "abc" quickly: each keystroke removes the runnable posted by the previous one
            // and cancels presenter requests, so only the search for "abc" runs, 750 ms after the
            // last key.
            override fun afterTextChanged(s: Editable) {
                pendingRunnable?.let { runnable ->
                    handler.removeCallbacks(runnable)
                    presenter!!.cancelRequests()
                }

                // Clearing the field schedules nothing; rows are already gone from
                // beforeTextChanged and paging state is left as it was.
                if (s.isNotEmpty()) {
                    resetSearchState()
                    searchKeyword = s.toString()

                    // create new search runnable
                    val runnable = Runnable {
                        searchProducts(s.toString())
                    }
                    pendingRunnable = runnable

                    // post runnable to handler
                    handler.postDelayed(runnable, typingDelay)
                }
            }

            // Runs before every change, deletions included, so old results vanish while the new
            // search is still pending.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // clear existing rows immediately
                adapter!!.clear()
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Creates the presenter on demand in case a search arrives before onCreate has set it.
     */
    private fun searchProducts(keyword: String) {
        if (presenter == null) {
            presenter = ProductListPresenter(this)
        }
        presenter!!.searchProducts(keyword)
    }

    private fun resetSearchState() {
        lastPageReached = false
        presenter?.resetPage()
    }

    // --- callbacks ---

    override fun onLoading(loading: Boolean) {
        // Only a true value clears the ready flag; false leaves it untouched, and
        // onDataLoadComplete sets it again.
        if (loading) {
            this.loading = false
        }
    }

    override fun showProducts(response: ProductResponse) {
        if (presenter == null) return

        // show the empty text when a search yields nothing
        val searchText = searchField!!.text
        // The empty message is shown only for a non-empty query whose first page returned no products.
        val hasEmptyData = searchText.length > 0 && presenter!!.isFirstPage && response.data.isEmpty()

        if (hasEmptyData) {
            emptyDataText!!.visibility = View.VISIBLE
        } else {
            emptyDataText!!.visibility = View.GONE

            // check if first page is loaded
            val loadedFirstPage = presenter!!.isFirstPage

            // With pageLimit 10, a first page of 10 rows adds a trailing loading row for more,
            // while 7 rows marks the last page at once.
            if (loadedFirstPage && response.data != null && response.data.size > 0) {
                adapter!!.addAll(StoreSearchModel().wrapProducts(response.data))

                // check if maximum limit is reached
                if (response.data.size >= presenter!!.pageLimit) {
                    // add another load-more
                    adapter!!.addLoading(StoreSearchModel())
                } else {
                    // direct mark as last page
                    lastPageReached = true
                }
            } else {
                // check if this last page
                if (response.data != null && response.data.isEmpty()) {
                    // An empty later page drops the loading row and stops further paging.
                    adapter!!.removeLoadMore()
                    lastPageReached = true
                } else {
                    // remove current load-more
                    adapter!!.removeLoadMore()

                    // add data
                    adapter!!.addAll(StoreSearchModel().wrapProducts(response.data))

                    // add another load-more
                    adapter!!.addLoading(StoreSearchModel())
                    // A non-empty later page always gets a new loading row, even if it is shorter
                    // than pageLimit.
                    lastPageReached = false
                }
            }
        }
    }

    /**
     * Reopens the scroll listener's gate for the next page.
     */
    override fun onDataLoadComplete() {
        loading = true
    }

    override fun onNetworkFailure(errorMessage: String, retry: Boolean) {
        // With rows on screen, the loading row is dropped only when more than one item exists, and
        // the presenter is told paging has ended; with no rows, the empty text is shown instead.
        if (adapter!!.itemCount > 0) {
            if (adapter!!.contents.size > 1) {
                adapter!!.removeLoadMore()
            }
            presenter!!.submitLastPage()
        } else {
            emptyDataText!!.visibility = View.VISIBLE
        }
    }

    /**
     * Ends paging the same way as a network failure with rows, and also always shows the empty
     * text.
     */
    override fun showEmptyState() {
        if (adapter!!.contents.size > 1) {
            adapter!!.removeLoadMore()
        }
        presenter!!.submitLastPage()
        emptyDataText!!.visibility = View.VISIBLE
    }

    override fun openPurchase(item: ProductResponse.Product) {
        val intent = Intent(this, PurchaseActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_product", item)
        // Request 107 is handled in onActivityResult to open the settlement screen.
        startActivityForResult(intent, 107)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request codes 100 or 101 with valid stored credentials, the user id is tagged in
        // Crashlytics and analytics, and the login is logged.
        if ((requestCode == 100 || requestCode == 101) &&
            tokenStorage.hasValidCredentials()
        ) {
            runOnUiThread {
                FirebaseCrashlytics.getInstance().setUserId(FieldTransformer.transform(userData.ciamId))
                // Google services are checked first; if neither service is present, only the
                // Crashlytics id and the event are set.
                if (StoreAvailability.isGmsAvailable) {
                    analyticsService.analytics.setUserProperty("ciam_id", userData.ciamId)
                    analyticsService.analytics.setUserProperty("userID", userData.userId)
                } else if (StoreAvailability.isHuaweiAvailable) {
                    engagementService.analytics.setUserProfile("ciam_id", userData.ciamId)
                    engagementService.analytics.setUserProfile("userID", userData.userId)
                }
            }
            // Logged outside the runOnUiThread block, whichever analytics service is present.
            addLogEvent(
                "Home Dashboard",
                "login_success",
                null
            )
        }

        when (requestCode) {
            107 -> {
                // Only result 200 carrying the transaction extra leads on; that extra is forwarded
                // as the settlement extra.
                if (resultCode == 200 && data != null && data.hasExtra("id.co.obrolia.extra_transaction_done")) {
                    val paymentIntent = Intent(this, SettlementDoneNewActivity::class.java)
                    paymentIntent.putExtra(
                        "id.co.obrolia.extra_settlement",
                        data.getParcelableExtra<Parcelable>("id.co.obrolia.extra_transaction_done")
                    )
                    startActivityForResult(paymentIntent, 116)
                }
            }
            116 -> {
                // Result 203 from settlement opens login under request 122, which this method does
                // not handle.
                if (resultCode == 203 && data != null) {
                    val loginIntent = Intent(this, LoginActivity::class.java)
                    startActivityForResult(loginIntent, 122)
                } else if (resultCode == 200 && data != null) {
                    // Opens tournament detail only when the tournament extra is present; the slug
                    // passed on is read from the returned settlement data.
                    if (data.hasExtra("id.co.obrolia.extra_tournament_slug")) {
                        val intentToTournamentDetail =
                            Intent(this, TournamentDetailActivity::class.java)
                        val settlement: SettlementDoneData? =
                            data.getParcelableExtra("id.co.obrolia.extra_settlement")
                        val slug: String? = settlement?.bankAccount
                        intentToTournamentDetail.putExtra(
                            "id.co.obrolia.extra_tournament_slug",
                            slug
                        )
                        startActivity(intentToTournamentDetail)
                    }
                }
            }
        }
    }

    /**
     * Returns a cancelled result to the caller and closes the screen.
     */
    @OnClick
    fun doCancel()  {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun getContentViewResource(): Int
        = R.layout.activity_store_product_search
}
