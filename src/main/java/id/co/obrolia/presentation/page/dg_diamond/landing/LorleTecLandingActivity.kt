package id.co.obrolia.presentation.page.dg_diamond.landing

import android.os.Bundle
import android.view.View
import app.binding.DgDiamondLandingBinding
import app.diamond.history.DgDiamondHistoryAdapter
import id.co.obrolia.AppApplication
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryData
import id.co.obrolia.domain.model.entity.pagination.PaginationData
import id.co.obrolia.domain.model.request.transaction.TransactionType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import javax.inject.Inject
import welvinex.DgDiamondHistoryPresenter
import welvinex.DgDiamondHistoryView

/**
 * The diamond wallet: the balance and the paid diamond history (all, incoming or outgoing by chip),
 * both loaded through DgDiamondHistoryPresenter. The presenter answers on a background thread.
 */
class LorleTecLandingActivity : BaseActivityBindingImpl<DgDiamondLandingBinding>(), DgDiamondHistoryView {

    @Inject lateinit var presenter: DgDiamondHistoryPresenter

    private val adapter = DgDiamondHistoryAdapter()
    private var type: TransactionType? = null

    override fun createBinding() = DgDiamondLandingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        val binding = binding!!
        setToolbar(binding.componentActionBar.toolbar)
        enableHomeButton()
        binding.componentActionBar.tvAppBarTitle.text = ContentHelper.getTranslation("label_dg_diamond_landing_title")
        setSwipeRefreshLayout(binding.swipeRefresh)
        binding.listHistory.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
        binding.listHistory.adapter = adapter
        binding.chipAll.setOnClickListener { load(null) }
        binding.chipIncoming.setOnClickListener { load(TransactionType.CREDIT) }
        binding.chipOutgoing.setOnClickListener { load(TransactionType.DEBIT) }
        presenter.setView(this)
        load(null)
    }

    private fun load(type: TransactionType?) {
        this.type = type
        presenter.fetchBalance()
        presenter.fetchHistory(1, 10, type)
    }

    override fun onRefresh() {
        super.onRefresh()
        load(type)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading(isLoading: Boolean) = runOnUiThread {
        binding?.loaderHistory?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun hideLoading() = showLoading(false)

    override fun showHistory(historyList: List<DgDiamondHistoryData>, pagination: PaginationData?) = runOnUiThread {
        binding?.labelHistoryFailure?.visibility = View.GONE
        adapter.clear()
        adapter.addAll(historyList.map { RecyclerViewData.RecyclerViewItem(it) })
    }

    override fun showEmptyHistory() = showMessage(ContentHelper.getTranslation("label_dg_diamond_landing_history_empty"))

    override fun showMessage(message: String) = runOnUiThread {
        adapter.clear()
        binding?.labelHistoryFailure?.text = message
        binding?.labelHistoryFailure?.visibility = View.VISIBLE
    }

    override fun showFetchError() = showMessage(ContentHelper.getTranslation("error_something_retry"))

    override fun showBalance(balance: Double) = runOnUiThread {
        binding?.loaderBalance?.visibility = View.GONE
        binding?.textBalance?.text = CurrencyFormatter.formatDecimal(balance)
    }

    override fun showBalanceError() = runOnUiThread {
        binding?.loaderBalance?.visibility = View.GONE
        binding?.textBalance?.text = "-"
    }

    override fun setButtonEnabled(isEnabled: Boolean) = runOnUiThread {
        binding?.buttonTopUp?.isEnabled = isEnabled
    }
}
