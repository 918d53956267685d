package id.co.obrolia.page.profile.dg_point

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lorvizo.DgPointHistoryAdapter
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.constants.DgPointHistoryType
import id.co.obrolia.data.remote.request.dg_point.DgPointHistoryCollectionRequest
import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.response.loyalty.LorviZoExpiredPeriodResponse
import id.co.obrolia.data.remote.response.loyalty.DgPointHistoryResponse
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.dg_point.DgPointData
import id.co.obrolia.model.dg_point.DgPointExpiredPeriodData
import id.co.obrolia.model.dg_point.history.DgPointHistoryData
import id.co.obrolia.model.dg_point.history.DgPointHistoryListData
import profile.lorvizo.DgPointExpiryAdapter
import retrofit2.Response

/**
 * The user's points (the points notifications and the inbox open it): the balance, the points by expiry date,
 * and the history, a page at a time, of all, earned or redeemed points, through LoyaltyPointRepository.
 */
class DGPointsActivity : BaseActivity() {

    private val repository = AppApplication.getAppComponent().getLoyaltyPointRepository()
    private val auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    /** Holds the requests and the history's page. */
    private val requests = object : BasePresenter() {}
    private val historyAdapter by lazy { DgPointHistoryAdapter(this) }
    private val expiryAdapter = DgPointExpiryAdapter()
    private var type = DgPointHistoryType.ALL
    private var historyRequest: Disposable? = null

    override fun getContentViewResource() = R.layout.activity_dg_points

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNavigationBackButton()
        changeTitleActionBar(ContentHelper.getTranslation("title_dg_points"))
        initSwipeRefreshLayout()
        findViewById<RecyclerView>(R.id.listDGPointExpiry).run {
            layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(context, false)
            adapter = expiryAdapter
        }
        val history = findViewById<RecyclerView>(R.id.listDGPointHistory)
        history.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
        history.adapter = historyAdapter
        object : EndlessScrollListener(history) {
            override fun isLastPage2() = requests.isLastPage

            override fun onLoadMore(pageNumber: Long?, nextOffset: Long?) {
                if (historyRequest?.isDisposed != false) {
                    requests.nextPage()
                    loadHistory()
                }
            }
        }
        findViewById<ChipGroup>(R.id.chipGroupDGPointHistory).setOnCheckedChangeListener { _, checkedId ->
            type = when (checkedId) {
                R.id.chipDGPointEarned -> DgPointHistoryType.EARNING
                R.id.chipDGPointRedeemed -> DgPointHistoryType.REDEEM
                else -> DgPointHistoryType.ALL
            }
            reloadHistory()
        }
        load()
    }

    override fun onDestroy() {
        requests.clearDisposables()
        super.onDestroy()
    }

    override fun onRefresh() {
        super.onRefresh()
        load()
    }

    private fun load() {
        val token = auth0Preference.accessToken
        requests.applyDisposable(repository.getBalance(token).subscribe({ response ->
            val balance = valueOf(response) as? Number
            findViewById<TextView>(R.id.textDGPointBalance).text =
                if (balance == null) "-" else CurrencyFormatter.formatInteger(balance.toInt())
        }, { findViewById<TextView>(R.id.textDGPointBalance).text = "-" }))
        requests.applyDisposable(repository.getPointExpiration(token).subscribe({ response ->
            val expiry = convert<LorviZoExpiredPeriodResponse>(valueOf(response) ?: return@subscribe)
            expiryAdapter.clear()
            expiryAdapter.addAll(DgPointExpiredPeriodData().mapFromResponse(expiry, false, null, null).detailPoint.orEmpty())
        }, { it.printStackTrace() }))
        reloadHistory()
    }

    private fun reloadHistory() {
        historyRequest?.dispose()
        requests.resetPage()
        loadHistory()
    }

    private fun loadHistory() {
        val request = DgPointHistoryCollectionRequest(order = "desc", type = type.string).apply {
            page = requests.page
            limit = requests.pageLimit
        }
        historyRequest = repository.getPointHistory(request, auth0Preference.accessToken).doFinally {
            hideSwipeRefreshLayoutOnSuccess()
        }.subscribe({ response ->
            val value = valueOf(response)
            if (value == null) {
                showHistoryMessage(response.body()?.statusMessage)
                return@subscribe
            }
            val rows = DgPointHistoryListData().mapFromResponse(convert<List<DgPointHistoryResponse>>(value), false, null, null)
                ?.list.orEmpty().filterNotNull()
            showHistory(rows, response.body()?.totalRow)
        }, { showHistoryMessage(null) })
        requests.applyDisposable(historyRequest!!)
    }

    /** The first page replaces the rows; later pages take the place of the load-more row. */
    private fun showHistory(rows: List<DgPointData>, totalRow: Int?) {
        if (requests.isFirstPage) historyAdapter.clear() else historyAdapter.removeLoadMore()
        historyAdapter.addAll(rows)
        if (rows.size < requests.pageLimit || (totalRow != null && requests.page * requests.pageLimit >= totalRow)) {
            requests.submitLastPage()
        } else {
            historyAdapter.addLoading(DgPointHistoryData(viewType = 404))
        }
        if (historyAdapter.isEmpty) {
            showHistoryMessage(ContentHelper.getTranslation("dg_points_message_history_empty"))
        } else {
            findViewById<TextView>(R.id.textDGPointHistoryFailure).visibility = View.GONE
        }
    }

    private fun showHistoryMessage(message: String?) {
        if (requests.isFirstPage) historyAdapter.clear() else historyAdapter.removeLoadMore()
        findViewById<TextView>(R.id.textDGPointHistoryFailure).run {
            text = if (message.isNullOrEmpty()) ContentHelper.getTranslation("error_something_retry") else message
            visibility = View.VISIBLE
        }
    }

    /** The reply's value, when the loyalty server answers "00". */
    private fun valueOf(response: Response<BaseLoyaltyResponse<Any>>): Any? {
        val body = response.body() ?: return null
        return if (response.isSuccessful && body.statusCode == "00") body.value else null
    }

    private inline fun <reified T> convert(value: Any): T =
        Gson().fromJson(Gson().toJson(value), object : TypeToken<T>() {}.type)
}
