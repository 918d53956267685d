/*
 * Searches the user's transaction history as they type and shows the results in a paged list. Each
 * edit clears the list and schedules a debounced query. The presenter then calls back showHistory,
 * showEmptyHistory, hideLoading or the error methods, which update the adapter and the page,
 * dataLoaded, loading and lastPage flags. Scrolling near the end requests the next page through
 * the same searchTransactions call, which sends the current page and pageSize. The screen only
 * runs when openFeatureTopUp in the loaded version config is true; otherwise it finishes at once
 * with RESULT_CANCELED.
 */
package id.co.obrolia.page.profile.transaction.history.activity

import android.app.Activity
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

import transaction.history.TransactionHistoryAdapter

import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.pagination.PaginationData
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper

import presentation.adapter.ListItem
import app.preference.AppPreference
import app.common.toast.ToastHelper
import app.transaction.history.TransactionHistoryPresenterImpl
import app.transaction.history.TransactionHistoryView

import javax.inject.Inject

class TransactionHistorySearchActivity : BaseActivity(), TransactionHistoryView {
    @JvmField
    @BindView(R.id.transaction_history_list)
    var transactionHistoryList: RecyclerView? = null

    @JvmField
    @BindView(R.id.search_field)
    var searchField: EditText? = null

    @JvmField
    @BindView(R.id.empty_data_text)
    var emptyDataText: TextView? = null
    private val userSession: AppPreference = AppApplication.getAppComponent().getAppPreference()
    private var adapter: TransactionHistoryAdapter? = null
    /**
     * Starts at 1. showHistory treats page 1 as a fresh result set that replaces the list, and
     * treats any later page as more rows to append.
     */
    private var page: Int = 1
    private val pageSize: Int = 10
    /**
     * Stays false until the first showHistory, so scrolling cannot request more before a first
     * page arrives; resetPaging never clears it.
     */
    private var dataLoaded: Boolean = false
    private var loading: Boolean = false
    private var lastPage: Boolean = false

    @Inject
    lateinit var presenter: TransactionHistoryPresenterImpl
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit presenter is set before initView uses it; reading
        // it earlier would throw UninitializedPropertyAccessException.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        // Detaches before teardown; each debounced search attaches the presenter again.
        presenter.detachView()
        super.onDestroy()
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_transaction_history_search
    }

    private fun initView() {
        if (userSession.loadVersionConfigurable().openFeatureTopUp) {
            attachPresenter()
            initAdapter()
            setupScrollListener()
            searchField!!.addTextChangedListener(object : TextWatcher {
                private val handler: Handler = Handler(Looper.getMainLooper())
                private var runnable: Runnable? = null
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    // Clears on every keystroke, before the debounce, so old results vanish while
                    // the new query is still pending.
                    adapter?.clear()
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Drops any pending search so only the last edit fires. For example, typing
                    // "abc" with 200 ms gaps sends a single query for "abc", 500 ms after the
                    // final key.
                    if (runnable != null) {
                        handler.removeCallbacks(runnable!!)
                    }
                    // When the field becomes empty, the pending search is cancelled and no query
                    // is sent, leaving the cleared list.
                    if (editable.length > 0) {
                        resetPaging()
                        // Debounce: search only after typing pauses for 500 ms
                        runnable = Runnable {
                            // The delayed runnable can fire after the user has left, so it stops
                            // there instead of calling the presenter.
                            if (isFinishing || isDestroyed) return@Runnable
                            attachPresenter()
                            // Reads the Editable when the runnable fires, so it uses the text as
                            // it stands after the pause.
                            searchTransactions(editable.toString())
                        }
                        handler.postDelayed(runnable!!, 500)
                    }
                }
            })
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    @OnClick(R.id.cancel_search_btn)
    fun doCancel() {
        finish()
    }

    private fun resetPaging() {
        page = 1
        loading = false
        // Copies loading, which was just set to false, so both flags end up false and paging is
        // re-enabled.
        lastPage = loading
    }

    private fun setupScrollListener() {
        transactionHistoryList!!.addOnScrollListener(object : EndlessScrollListener(transactionHistoryList) {
            override fun onLoadMore(page: Long, totalItemsCount: Long) {
                // Both flags are evaluated (non-short-circuit `and`). A fetch happens only after
                // results have arrived and while loading is false; the listener's page argument
                // shadows the field and is ignored.
                if (dataLoaded and !loading) {
                    // Fetch the next page after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The field is bumped inside the delayed block, so the next request uses
                        // page + 1 with the current search text.
                        this@TransactionHistorySearchActivity.page++
                        searchTransactions(if (searchField != null && searchField!!.text != null) searchField!!.text.toString() else null)
                    }, 1000)
                }
            }

            // Returning true tells the scroll listener there are no more pages to load.
            override fun isLastPage2(): Boolean {
                return lastPage
            }
        })
    }

    private fun updateLoadMore(paginationData: PaginationData?, size: Int) {
        if (paginationData != null) {
            // Adds a loading footer only if more pages exist and this page was full. For example,
            // current 2, total 5 and 10 rows adds a footer; 7 rows sets lastPage instead.
            if (paginationData.current < paginationData.total && size >= pageSize) {
                adapter?.addLoading(ListItem.LoadingItem())
            } else {
                lastPage = true
            }
        } else {
            lastPage = true
        }
    }

    private fun updateEmptyView() {
        // Shows the empty message only when an adapter exists and holds no items.
        if (adapter != null && adapter!!.itemCount == 0) {
            emptyDataText!!.visibility = View.VISIBLE
            emptyDataText!!.setText(R.string.transaction_message_empty_transaction)
        } else {
            emptyDataText!!.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        adapter = TransactionHistoryAdapter()
        adapter!!.setOnItemClickListener { item: TransactionHistoryData ->
            val intent = Intent(this, TransactionHistoryDetailActivity::class.java)
            // Passes the transaction code and its isTelco flag to the detail screen under these
            // extra keys.
            intent.putExtra("id.co.obrolia.extra_transaction_code", item.code)
            intent.putExtra("id.co.obrolia.extra_transaction_is_telco", item.isTelco)
            startActivity(intent)
        }
        transactionHistoryList!!.adapter = adapter
        transactionHistoryList!!.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
    }

    private fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun showHistory(responses: List<TransactionHistoryData>, paginationData: PaginationData?) {
        if (page == 1) {
            adapter?.clear()
            adapter?.addAll(ListItem.factory.toContentItems(responses))
        } else {
            // On later pages, the last item is removed first (the loading footer added by
            // updateLoadMore), and then the new rows are appended.
            adapter?.removeLastIndex()
            adapter?.addMoreData(ListItem.factory.toContentItems(responses))
        }
        updateLoadMore(paginationData, responses.size)
        dataLoaded = true
    }

    override fun showEmptyHistory() {
        // Removes the load-more footer only when the list has more than one entry.
        if ((adapter?.contents?.size ?: 0) > 1) {
            adapter?.removeLoadMore()
        }
        lastPage = true
        // Setting loading to true blocks onLoadMore until resetPaging runs on the next non-empty
        // edit.
        loading = true
        updateEmptyView()
    }

    override fun showErrorMessage(message: String) {
        ToastHelper.showToast(this, ToastType.ERROR, message)
    }

    override fun showPlaceholder() {
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"))
    }

    override fun hideLoading() {
        // Sets both flags to true, so no further page is requested until resetPaging.
        loading = true
        lastPage = loading
    }

    /**
     * Sends the page field as it stands at call time, together with the fixed pageSize of 10.
     */
    fun searchTransactions(keyword: String?) {
        presenter.loadHistory(keyword, page, pageSize)
    }
}
