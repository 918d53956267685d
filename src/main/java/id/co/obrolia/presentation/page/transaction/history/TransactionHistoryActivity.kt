/*
 * Shows a paged, filterable list of the user's transactions and opens the detail, filter and
 * search screens from it. The attached presenter pushes results back through the view callbacks,
 * such as showTransactions, showEmpty, the error methods and showLoading. The fields page, the
 * filter values and the paging flags decide what loadTransactions asks for next. Status chips, the
 * filter result, swipe refresh and the retry text each lead to a request, and all but retry first
 * reset to page 1 through resetList, while scrolling near the end loads the next page after a
 * delay. onCreate must inject and attach the presenter before initView, which either starts the
 * first load or finishes the screen.
 */
package id.co.obrolia.presentation.page.transaction.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import app.preference.AppPreference
import app.binding.TransactionHistoryBinding
import history.TransactionHistoryPresenter
import history.TransactionHistoryView
import transaction.history.TransactionHistoryAdapter
import network.StoreAvailability
import presentation.adapter.ListItem
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.constants.TransactionStatus
import id.co.obrolia.domain.model.entity.pagination.PaginationData
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.page.other.model.FirebaseNotificationModel
import id.co.obrolia.page.profile.transaction.filter.activity.TransactionHistoryFilterActivity
import id.co.obrolia.page.profile.transaction.history.activity.TransactionHistoryDetailActivity
import id.co.obrolia.page.profile.transaction.history.activity.TransactionHistorySearchActivity
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

/**
 * Implements TransactionHistoryView so the attached presenter can drive the list; binding is
 * nullable here, so every UI update is guarded by binding?.let.
 */
class TransactionHistoryActivity : BaseActivityBindingImpl<TransactionHistoryBinding>(), TransactionHistoryView {

    /**
     * Created only in setupRecyclerView, so it stays null when the top-up feature is closed, and
     * every adapter call is then a no-op.
     */
    private var adapter: TransactionHistoryAdapter? = null

    @Inject
    lateinit var presenter: TransactionHistoryPresenter

    private val session: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * Set to true only by showRetry and back to false by resetList; onLoadMore skips scheduling a
     * page while it is true.
     */
    var isLoading: Boolean = false
    /**
     * Set when a response shows no further page or by showRetry; the scroll listener reports it as
     * the last page, and resetList clears it.
     */
    var isEndOfList: Boolean = false
    /**
     * Follows showLoading: false while a request is in flight and true once it ends, so scrolling
     * cannot queue another page during a request.
     */
    var canLoadMore: Boolean = false

    /**
     * Filter state: all but searchKeyword are passed by loadTransactions; they start empty, become
     * null when the filter screen returns without a value, and statusFilter is also set by the
     * chips.
     */
    private var searchKeyword: String? = ""
    private var startDate: String? = ""
    private var endDate: String? = ""
    private var transactionType: String? = ""
    private var paymentMethod: String? = ""
    private var statusFilter: String? = ""

    /**
     * 1-based page requested next; pageSize is sent with each request and also used by
     * updatePagination to judge whether a page was full.
     */
    var page: Int = 1
    var pageSize: Int = 10

    override fun createBinding(): TransactionHistoryBinding {
        return TransactionHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_transaction, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_filter -> {
                // Started for a result so onActivityResult can apply the chosen filters under
                // REQUEST_CODE_FILTER; search is opened plainly and returns nothing here.
                startActivityForResult(
                    Intent(this, TransactionHistoryFilterActivity::class.java),
                    REQUEST_CODE_FILTER
                )
                return true
            }
            R.id.navigation_search -> {
                startActivity(Intent(this, TransactionHistorySearchActivity::class.java))
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /************ Presenter View */
    override fun showTransactions(data: List<TransactionHistoryData>, pagination: PaginationData?) {
        binding?.let {
            // On page 1 the list is shown again (showLoading hid it) and filled; later pages first
            // drop the last row, which is the loading row updatePagination appended, then append.
            if (page == 1) {
                it.listHistory.fadeIn()
                adapter?.addAll(ListItem.toContentItems(data))
            } else {
                adapter?.removeLastIndex()
                adapter?.addMoreData(ListItem.toContentItems(data))
            }
        }

        // Runs even when binding is null, so the end-of-list flag still follows the response.
        updatePagination(pagination, data.size)
    }

    /**
     * Empty and error states are not clickable; only showErrorMessage lets a tap on textFailure
     * retry.
     */
    override fun showEmpty() {
        binding?.let {
            it.textFailure.apply {
                isClickable = false
                fadeIn()
                text = getTranslation("label_transaction_history_empty_get_collection")
            }
        }
    }

    override fun showErrorMessage(message: String) {
        binding?.let {
            it.textFailure.apply {
                // Clickable so the listener from setupRetryClick reloads the same page on tap.
                isClickable = true
                fadeIn()
                text =
                    if (message.isNotEmpty())
                        String.format(
                            getTranslation("label_transaction_history_failure_get_collection_template"),
                            message
                        )
                    else
                        getTranslation("label_transaction_history_failure_get_collection")
            }
        }
    }

    override fun showError() {
        binding?.let {
            it.textFailure.apply {
                isClickable = false
                fadeIn()
                val template =
                    getTranslation("label_transaction_history_error_get_collection_template")
                text =
                    String.format(template, getTranslation("try_again_later"))
            }
        }
    }

    override fun showLoading(show: Boolean) {
        binding?.let {
            if (show) {
                it.loaderHistory.fadeIn()
                it.textFailure.fadeOut()

                // canLoadMore is always the inverse of show: false during a request and true
                // after, which gates onLoadMore.
                canLoadMore = !show
                // On page 1 the old list is hidden behind the loader; for later pages it stays
                // visible with its loading row.
                if (page == 1) {
                    it.listHistory.hide()
                }
            } else {
                canLoadMore = !show
                it.loaderHistory.hide()
            }
        }
    }

    override fun showRetry() {
        // Marks the list as ended and loading, so onLoadMore no longer pages; only resetList
        // (refresh, chip or filter) clears these.
        isEndOfList = true
        isLoading = true
    }

    override fun setToolbar(toolbar: Toolbar?) {
        super.setToolbar(toolbar)
        enableHomeButton()
        binding?.let {
            it.componentActionBar.titleView.text =
                getTranslation("transaction_label_my_transaction")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before base-class setup;
        // injectPresenter then attaches this view before initView can call loadTransactions.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        injectPresenter()
        // Stored filters are cleared on every creation, so a new screen starts unfiltered,
        // matching the field defaults.
        session.clearTransactionFilters()
        initView()
        trackNotificationOpen()
    }

    /** Initialization */
    fun injectPresenter() {
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    fun initView() {
        val binding = this.binding
        setToolbar(binding?.componentActionBar?.toolbar)
        setSwipeRefreshLayout(binding?.swipeRefresh)

        setupFilterChips()
        setupRetryClick()

        // With top-up closed the screen cancels itself: no adapter, no scroll listener and no
        // request.
        if (session.loadVersionConfigurable().getOpenFeatureTopUp()) {
            setupRecyclerView()
            setupPagination()
            loadTransactions()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    fun setupFilterChips() {
        binding?.let { binding ->
            // Default: All
            binding.chipGroupHistory.check(binding.chipAll.id)
            // The default chip is checked before the listener is attached, so that check does not
            // call selectStatusChip, and the first load is started by initView.

            binding.chipGroupHistory.setOnCheckedChangeListener { _, chipId ->
                selectStatusChip(chipId)
            }
        }
    }

    /**
     * Every call resets to page 1 and clears the list before loading; a chip id matching no branch
     * clears the list without loading. Example: chipFailed sets statusFilter to
     * TransactionStatusType.FAILED.value and requests page 1.
     */
    fun selectStatusChip(chipId: Int) {
        binding?.let {
            resetList()
            when (chipId) {
                it.chipAll.id -> {
                    statusFilter = null
                    loadTransactions()
                }
                it.chipWaiting.id -> {
                    statusFilter = TransactionStatusType.WAITING.value
                    loadTransactions()
                }
                it.chipPending.id -> {
                    statusFilter = TransactionStatusType.PENDING.value
                    loadTransactions()
                }
                it.chipFailed.id -> {
                    statusFilter = TransactionStatusType.FAILED.value
                    loadTransactions()
                }
                it.chipCompleted.id -> {
                    statusFilter = TransactionStatusType.PAID.value
                    loadTransactions()
                }
                it.chipCancelled.id -> {
                    statusFilter = TransactionStatusType.CANCEL.value
                    loadTransactions()
                }
            }
        }
    }

    private fun checkStatusChip(chipId: Int) {
        binding?.let {
            // Checking a chip that is not yet checked fires the listener, which loads once.
            if (it.chipGroupHistory.findViewById<CompoundButton>(chipId).isChecked) {
                // An already checked chip fires no change event, so the reload is triggered
                // directly here.
                selectStatusChip(chipId)
            } else {
                it.chipGroupHistory.check(chipId)
            }
        }
    }

    fun setupRecyclerView() {
        binding?.let { binding ->
            adapter = TransactionHistoryAdapter().apply {
                setOnItemClickListener { it ->
                    val intent = Intent(
                        this@TransactionHistoryActivity,
                        TransactionHistoryDetailActivity::class.java
                    )
                    intent.putExtra(
                        "id.co.obrolia.extra_transaction_code",
                        it.code
                    )
                    intent.putExtra(
                        "id.co.obrolia.extra_transaction_is_telco",
                        it.isTelco
                    )

                    startActivity(intent)
                }
            }
            val recyclerView = binding.listHistory
            recyclerView.layoutManager =
                RecyclerViewHelper.createVerticalLinearLayoutManager(
                    this@TransactionHistoryActivity,
                    false
                )
            recyclerView.adapter = adapter
        }
    }

    fun setupPagination() {
        // Pages advance only from here: page is incremented inside the delayed task,
        // SCROLL_DELAY_DURATION ms after the scroll, not at scroll time.
        val paginationListener =
            object : EndlessScrollListener(
                binding?.listHistory
            ) {
                override fun isLastPage2(): Boolean
                    = isEndOfList

                override fun onLoadMore(currentPage: Long, totalItemsCount: Long) {
                    // Skipped while a request is in flight (canLoadMore false); the isLoading
                    // check also blocks paging after showRetry.
                    if (!canLoadMore)
                        return
                    if (!isLoading) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            page++
                            loadTransactions()
                        }, SCROLL_DELAY_DURATION.toLong())
                    }
                }
            }

        binding?.listHistory?.addOnScrollListener(paginationListener)
    }

    fun setupRetryClick() {
        binding?.let {
            it.textFailure.setOnClickListener {
                // Retries with the current page and filters, without resetting the list.
                loadTransactions()
            }
        }
    }

    /**
     * Sends the current filters and page; callers decide whether to reset first, so this never
     * touches page or the adapter.
     */
    fun loadTransactions() {
        presenter.loadTransactionHistory(
            startDate = startDate,
            endDate = endDate,
            transactionType = transactionType,
            paymentMethod = paymentMethod,
            status = statusFilter,
            page = page,
            pageSize = pageSize
        )
    }

    /**
     * Returns the paging state to the start; filters are left as they are.
     */
    fun resetList() {
        page = 1
        isLoading = false
        isEndOfList = false
        adapter?.clear()
    }

    /**
     * Keeps the filters and the checked chip, and reloads from page 1.
     */
    override fun onRefresh() {
        super.onRefresh()

        resetList()
        loadTransactions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only accepted results are handled; a cancelled filter screen leaves the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILTER) {
                // A null result clears every filter and returns to the All chip, which reloads
                // through checkStatusChip.
                if (data == null) {
                    startDate = null
                    searchKeyword = null
                    endDate = null
                    transactionType = null
                    paymentMethod = null
                    statusFilter = null

                    binding?.let {
                        checkStatusChip(it.chipAll.id)
                    }
                } else {
                    searchKeyword =
                        if (data.hasExtra(TransactionHistoryFilterActivity.keyVoucherFilter)) {
                            data.extras!!.getString(TransactionHistoryFilterActivity.keyVoucherFilter)
                        } else null
                    startDate =
                        if (data.hasExtra(TransactionHistoryFilterActivity.keyVoucherId)) {
                            data.extras!!.getString(TransactionHistoryFilterActivity.keyVoucherId)
                        } else null
                    endDate =
                        if (data.hasExtra(TransactionHistoryFilterActivity.keyPeriodFilter)) {
                            data.extras!!.getString(TransactionHistoryFilterActivity.keyPeriodFilter)
                        } else null
                    transactionType =
                        if (data.hasExtra(TransactionHistoryFilterActivity.keyStartDate)) {
                            data.extras!!.getString(TransactionHistoryFilterActivity.keyStartDate)
                        } else null
                    paymentMethod =
                        if (data.hasExtra(TransactionHistoryFilterActivity.keyEndDate)) {
                            data.extras!!.getString(TransactionHistoryFilterActivity.keyEndDate)
                        } else null
                    val status =
                        if (data.hasExtra(TransactionHistoryFilterActivity.keyStatusId)) {
                            data.extras!!.getString(TransactionHistoryFilterActivity.keyStatusId)
                        } else null

                    // A changed status is applied by checking the matching chip, whose selection
                    // reloads page 1 and rewrites statusFilter from that chip; an unchanged status
                    // causes no chip event, so the list is reset and reloaded here.
                    if (statusFilter != status) {
                        binding?.let {
                            statusFilter = status
                            if (status.isNullOrEmpty()) {
                                statusFilter = null;
                                checkStatusChip(it.chipAll.id)
                            } else {
                                // valueOf expects an exact TransactionStatus constant name and
                                // throws IllegalArgumentException for any other text. Example:
                                // "PAID" and "SUCCESS" both select chipCompleted.
                                when (TransactionStatus.valueOf(status)) {
                                    TransactionStatus.PENDING -> {
                                        checkStatusChip(it.chipPending.id)
                                    }
                                    TransactionStatus.FAILED -> {
                                        checkStatusChip(it.chipFailed.id)
                                    }
                                    TransactionStatus.SUCCESS, TransactionStatus.PAID -> {
                                        checkStatusChip(it.chipCompleted.id)
                                    }
                                    TransactionStatus.INQUIRY -> {
                                        checkStatusChip(it.chipCancelled.id)
                                    }
                                    else -> {
                                        // Any other constant clears the status filter and loads
                                        // all statuses through selectStatusChip directly, without
                                        // checking a chip.
                                        statusFilter = null
                                        selectStatusChip(it.chipAll.id)
                                    }
                                }
                            }
                        }
                    } else {
                        resetList()
                        loadTransactions()
                    }
                }
            }
        }
    }

    /**
     * A loading row is appended only when the server reports more pages and this page was full.
     * Example: with pageSize 10, current 2, total 5 and 10 items the row is added; current 5 of 5,
     * or 7 items, or a null pagination sets isEndOfList.
     */
    fun updatePagination(pagination: PaginationData?, totalItems: Int) {
        if (pagination != null) {
            if (pagination.current < pagination.total && totalItems >= pageSize)
                adapter?.addLoading(ListItem.LoadingItem())
            else isEndOfList = true
        } else {
            isEndOfList = true
        }
    }

    /**
     * Acts only when launched with a notification extra: builds analytics extras and sends them as
     * the notificationBar_open event through openPage.
     */
    private fun trackNotificationOpen() {
        (intent.getSerializableExtra("id.co.obrolia.extra_notification") as FirebaseNotificationModel?)?.let {
            val extras = Bundle()

            extras.putString("notification_title",
                TextSpanHelper.truncateText(it.title))
            extras.putString("notification_id",
                it.notificationId)
            extras.putString("notification_label",
                TextSpanHelper.truncateText(it.body))
            // GMS is checked first, so a device reporting both gets FCM-API; with neither, no
            // channel is put.
            if (StoreAvailability.isGmsAvailable) {
                extras.putString("notification_channel",
                    "FCM-API")
            } else if (StoreAvailability.isHuaweiAvailable) {
                extras.putString("notification_channel",
                    "HMS-API")
            }
            // Received time, type and topic are added only when present, so the event may carry
            // fewer keys.
            if (it.receivedTime != null)
                extras.putString("notification_received_time",
                    it.receivedTime.time.toString())
            if (StringUtils.isNotEmpty(it.type))
                extras.putString("notification_type",
                    it.type)
            if (StringUtils.isNotEmpty(it.id))
                extras.putString("notification_topic",
                    it.id)

            openPage(this, null, "notificationBar_open", extras)
        }
        // Cleared on every open, with or without a notification extra.
        session.setHasNotif(false)
    }

    companion object {
        /**
         * Links startActivityForResult in onOptionsItemSelected to the check in onActivityResult.
         */
        private const val REQUEST_CODE_FILTER = 201
        /**
         * Milliseconds, as postDelayed takes them, between reaching the list end and requesting
         * the next page.
         */
        private const val SCROLL_DELAY_DURATION = 1000
    }
}
