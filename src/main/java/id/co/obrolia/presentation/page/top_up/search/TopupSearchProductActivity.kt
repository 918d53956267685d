/*
 * Runs a product search screen: typed text is debounced for 750 ms before a search, results are
 * paged into a list by endless scrolling, and a tapped product is sent to a browser or to a
 * maintenance, purchase or purchase-disabled screen. Text changes start a SearchTimerTask, which
 * resets the presenter's page and calls search. The presenter answers through showLoading,
 * showProducts and showError, and handlePagination then appends a loading row or marks the last
 * page. Purchase results chain through purchaseLauncher, openSettlementDone and settlementLauncher
 * to an optional tournament detail screen.
 */
package id.co.obrolia.presentation.page.top_up.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.StoreProductSearchBinding
import app.home.presenter2.ProductSelectedEvent
import app.preference.AppPreference
import app.product.list2.ProductAdapter
import app.product.list2.ProductListPresenter
import app.product.list2.ProductListView
import id.co.obrolia.AppApplication
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.product.ProductListData
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.shop.purchase.disable.PurchaseDisableActivity
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import java.util.Timer
import java.util.TimerTask
import org.apache.commons.lang3.StringUtils
import presentation.adapter.ListItem
import org.greenrobot.eventbus.Subscribe

class TopupSearchProductActivity : BaseActivityBindingImpl<StoreProductSearchBinding>(),
    ProductListView {

    /**
     * Holds content rows plus at most one trailing loading row, which handlePagination appends and
     * showProducts removes before adding the next page.
     */
    private lateinit var adapter: ProductAdapter
    private lateinit var presenter: ProductListPresenter
    private val config: AppPreference = AppApplication.getAppComponent().getAppPreference()
    /**
     * The inverse of the last showLoading call; the scroll listener asks for another page only
     * while this is true, so two page requests don't overlap.
     */
    private var loadingHidden = false
    /**
     * A java.util.Timer cannot be scheduled again once cancelled, so afterTextChanged replaces it
     * after each cancel.
     */
    private var searchTimer: Timer = Timer()
    /**
     * Never reassigned in this class, so isEventEnabled always returns true.
     */
    private var searchEnabled = true

    override fun createBinding(): StoreProductSearchBinding {
        return StoreProductSearchBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        setupSearchInput()
        initAdapter()
        setupScrollListener()
        initPresenter()
        initComponentClick()
    }

    override fun onDestroy() {
        // Cancels any pending SearchTimerTask so it cannot call the presenter after it is
        // detached.
        searchTimer.cancel()
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun initAdapter() {
        binding?.recyclerProducts?.let {
            adapter = ProductAdapter()
            it.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
            it.adapter = adapter
        }
    }

    private fun initComponentClick() {
        binding?.cancelButton?.setOnClickListener {
            finish()
        }
    }

    private fun setupSearchInput() {
        binding?.searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Drops the search scheduled by the previous keystroke. For example, typing "a",
                // "ab", "abc" 200 ms apart runs one search for "abc", 750 ms after the last key.
                searchTimer.cancel()

                if (s.isNotEmpty()) {
                    // wait until typing pauses before searching
                    searchTimer = Timer()
                    searchTimer.schedule(SearchTimerTask(s), 750)
                } else {
                    // Clearing the field sends no request; it empties the list and hides the
                    // empty-state text.
                    binding?.emptyText?.hide()
                    adapter.clear()
                }
            }
        })
    }

    private fun initPresenter() {
        val presenter = ProductListPresenter()
        presenter.doAttachView(this)
        this.presenter = presenter
    }

    override fun showLoading(show: Boolean) {
        loadingHidden = !show
        // The shimmer covers only the first page; later pages show the loading row inside the list
        // instead.
        if (presenter.isFirstPage()) {
            binding?.shimmerProducts?.setFaded(show)
        }

        if (show) {
            binding?.emptyText?.hide()
        }
    }

    override fun showProducts(response: ProductListData) {
        if (!response.data.isNullOrEmpty()) {
            if (presenter.isFirstPage()) {
                adapter.addAll(ListItem.factory.toContentItems(response.data!! as List<ProductData>))
            } else {
                // Removes the loading row that handlePagination appended after the previous page.
                adapter.removeLastIndex()
                adapter.addMoreData(ListItem.factory.toContentItems(response.data!! as List<ProductData>))
            }

            handlePagination(response.pagination)
        } else {
            // A null or empty page shows the empty-state text and leaves pagination untouched.
            binding?.emptyText?.fadeIn()
        }
    }

    /**
     * Both launchers are registered as property initializers, so registration happens during
     * construction, before the activity starts, as registerForActivityResult requires.
     */
    private val purchaseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handlePurchaseResult(result)
    }

    private val settlementLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleTournamentResult(result)
    }

    private fun handlePurchaseResult(result: ActivityResult) {
        // Only the custom code 200 continues; RESULT_OK (-1) and RESULT_CANCELED (0) are ignored.
        if (result.resultCode == 200) {
            openSettlementDone(result.data)
        }
    }

    private fun handleTournamentResult(result: ActivityResult) {
        if (result.resultCode == 200) {
            // check if user got registered in tournament
            if (result.data?.getBooleanExtra(
                    "id.co.obrolia.extra_join_tournament", false) == true) {
                val intent = Intent(this, TournamentDetailActivity::class.java)
                intent.putExtra(
                    "id.co.obrolia.extra_tournament_slug",
                    result.data?.getParcelableExtra<SettlementDoneData>(
                        "id.co.obrolia.extra_settlement"
                    )?.bankAccount
                )
                startActivity(intent)
            }
        }
    }

    private fun openSettlementDone(data: Intent?) {
        data?.let {
            // Forwards the transaction parcel under the settlement key;
            // SettlementDoneNewActivity's result then goes to handleTournamentResult.
            if (it.hasExtra("id.co.obrolia.extra_transaction_done")) {
                val intent = Intent(this, SettlementDoneNewActivity::class.java)
                intent.putExtra("id.co.obrolia.extra_settlement", it.getParcelableExtra<Parcelable>("id.co.obrolia.extra_transaction_done"))
                settlementLauncher.launch(intent)
            }
        }
    }

    /**
     * An EventBus subscriber with the default POSTING mode, so it runs on the thread that posted
     * the event.
     */
    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        val data = event.product
        // Comparing with true treats a null flag as false, so such products go to openPurchase.
        if (event.product.isHaveRedirectPage == true) {
            val browser = Intent(Intent.ACTION_VIEW, Uri.parse(event.product.urlRedirect))
            startActivity(browser)
        } else {
            openPurchase(data)
        }
    }

    private fun openPurchase(selected: ProductData) {
        // Routing order: maintenance first, then type "telco" gated by getCanPurchaseTelco, then
        // "other" gated by getCanPurchaseOthers, and any other or empty type gated by
        // getOpenFeatureTopUp. For example, a "telco" product with that flag false opens
        // PurchaseDisableActivity, which returns no result.
        if (selected.isMaintenance!!) {
            val intent = Intent(this, PurchaseMaintenanceActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_product_id", selected.slug)
            startActivity(intent)
        } else if (StringUtils.isNotEmpty(selected.productType)) {
            if(StringUtils.equals(selected.productType, "telco")) {
                if (config.loadVersionConfigurable().getCanPurchaseTelco()) {
                    val intent = Intent(this, PurchaseActivity::class.java)
                    intent.putExtra("id.co.obrolia.extra_product", selected)
                    // Only PurchaseActivity is started through a launcher, so only its result
                    // reaches handlePurchaseResult.
                    purchaseLauncher.launch(intent)
                } else {
                    val intent = Intent(this, PurchaseDisableActivity::class.java)
                    intent.putExtra("id.co.obrolia.extra_product", selected)
                    startActivity(intent)
                }
            } else if(StringUtils.equals(selected.productType, "other")) {
                if (config.loadVersionConfigurable().getCanPurchaseOthers()) {
                    val intent = Intent(this, PurchaseActivity::class.java)
                    intent.putExtra("id.co.obrolia.extra_product", selected)
                    purchaseLauncher.launch(intent)
                } else {
                    val intent = Intent(this, PurchaseDisableActivity::class.java)
                    intent.putExtra("id.co.obrolia.extra_product", selected)
                    startActivity(intent)
                }
            } else {
                if (config.loadVersionConfigurable().getOpenFeatureTopUp()) {
                    val intent = Intent(this, PurchaseActivity::class.java)
                    intent.putExtra("id.co.obrolia.extra_product", selected)
                    purchaseLauncher.launch(intent)
                } else {
                    val intent = Intent(this, PurchaseDisableActivity::class.java)
                    intent.putExtra("id.co.obrolia.extra_product", selected)
                    startActivity(intent)
                }
            }
        } else {
            if (config.loadVersionConfigurable().getOpenFeatureTopUp()) {
                val intent = Intent(this, PurchaseActivity::class.java)
                intent.putExtra("id.co.obrolia.extra_product", selected)
                purchaseLauncher.launch(intent)
            } else {
                val intent = Intent(this, PurchaseDisableActivity::class.java)
                intent.putExtra("id.co.obrolia.extra_product", selected)
                startActivity(intent)
            }
        }
    }

    private fun handlePagination(pagination: PaginationData?) {
        pagination?.let {
            // With currentPage 2 of totalPages 3 a loading row is added; at page 3 of 3
            // submitLastPage is called, and isLastPage2 then stops further loads. A null
            // pagination does neither.
            if (it.currentPage < it.totalPages) {
                adapter.addLoading(ListItem.LoadingItem())
            } else {
                presenter.submitLastPage()
            }
        }
    }

    private fun setupScrollListener() {
        val listener: EndlessScrollListener = object : EndlessScrollListener(this.binding?.recyclerProducts) {
            override fun onLoadMore(
                currentPage: Long,
                totalItemsCount: Long
            ) {
                // Loading is requested only while no request is in flight. nextPage runs before
                // search, so the search asks for the following page with the field's current text,
                // after a 750 ms delay on the main looper.
                if (loadingHidden) {
                    Handler(mainLooper).postDelayed({
                        presenter.nextPage()
                        presenter.search(binding?.searchEdit?.text.toString())
                    }, 750)
                }
            }

            override fun isLastPage2(): Boolean {
                return presenter.isLastPage()
            }
        }

        this.binding?.recyclerProducts?.addOnScrollListener(listener)
    }

    /**
     * The message is not shown; an error looks the same as an empty result.
     */
    override fun showError(message: String) {
        binding?.emptyText?.fadeIn()
    }
    override fun isEventEnabled(): Boolean {
        return searchEnabled
    }

    /**
     * Keeps the live Editable rather than a copy, so the text searched is whatever the field holds
     * when the task fires.
     */
    private inner class SearchTimerTask(private val editable: Editable) : TimerTask() {

        override fun run() {
            // resetPage runs on the Timer thread, and the adapter change and search run on the UI
            // thread. Resetting first makes isFirstPage true, so showLoading fades the shimmer and
            // showProducts replaces rows with addAll.
            presenter.resetPage()
            runOnUiThread {
                adapter.clear()
                presenter.search(editable.toString())
            }
        }

    }
}
