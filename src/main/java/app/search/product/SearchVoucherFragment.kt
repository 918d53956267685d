/*
 * Shows paged voucher search results for a keyword in a two-column grid and sends a tapped voucher
 * either to an external view or to a purchase flow. onViewCreated attaches a
 * SearchProductPresenter, reads the keyword from the arguments and asks for page 1. The presenter
 * answers through the SearchVoucherView callbacks, which fill the adapter and add a loading footer
 * while more pages remain. Scrolling the NestedScrollView to its bottom increments page and
 * fetches again, guarded by the loading and endReached flags, and a refresh resets both flags and
 * the page. Voucher taps arrive as EventBus VoucherItem events, and a purchase result can lead to
 * a settlement screen and then to a tournament detail screen.
 */
package app.search.product

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ScrollBottomListener
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import id.co.obrolia.R.id as ViewIds
import app.search2.VoucherItem
import org.greenrobot.eventbus.Subscribe

class SearchVoucherFragment : BaseFragment(), SearchVoucherView {

    /**
     * Gives the loading footer a span of 2 so it fills a whole row of the two-column grid, while
     * each product takes one cell; every adapter item is cast to ProductData, so the adapter must
     * hold only that type.
     */
    class ProductSpanSizeLookup(private val adapter: ProductListAdapter) : GridLayoutManager.SpanSizeLookup() {

        // The loading footer item takes the full row
        override fun getSpanSize(position: Int): Int {
            val item = adapter.contents[position] as ProductData
            return if (item.itemViewType == 404) 2 else 1
        }
    }

    /**
     * Inner class so it can read and change the fragment's page, loading and endReached fields
     * directly.
     */
    inner class ScrollPaginationListener(view: NestedScrollView) : ScrollBottomListener(view) {

        override fun onScrolledToBottom() {
            // showProducts sets loading to true once a page is displayed, and it is cleared here
            // before the delayed fetch, so repeated bottom-scroll callbacks during the 500 ms
            // delay or the request schedule only one next page; once endReached is true no more
            // pages load.
            if (loading == true && endReached == false) {
                loading = false
                Handler().postDelayed({
                    loadNextPage()
                }, 500)
            }
        }

        private fun loadNextPage() {
            // page must be incremented before fetching because fetchVouchers reads the current
            // field, and showProducts later uses page above 1 to append rather than replace.
            page++
            fetchVouchers(keyword)
        }
    }

    companion object KeywordFactory {

        /**
         * Stores the keyword under the same argument key that initArgs reads; a null keyword stays
         * null here and is sent as an empty string by fetchVouchers.
         */
        fun createWithKeyword(keyword: String?): SearchVoucherFragment {
            val fragment = SearchVoucherFragment()
            val args = bundleOf("id.co.obrolia.extra_search_keyword" to keyword)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getContentViewResource(): Int
        = R.layout.fragment_search_voucher_v3

    private lateinit var presenter: SearchProductPresenter
    private var adapter: ProductListAdapter? = null
    /**
     * True means a page has been displayed and the next bottom scroll may fetch; false before the
     * first page and while a next-page fetch is pending.
     */
    private var loading = false
    /**
     * Set after the last page, an empty result or an error; it blocks further pagination until
     * resetAndReload clears it.
     */
    private var endReached = false
    private var keyword: String? = ""
    private var page: Int = 1
    private val pageSize: Int = 10

    /**
     * Registered as field initializers so the launchers exist before the fragment is started,
     * which registerForActivityResult requires.
     */
    private val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPurchaseResult(result)
    }

    private val settlementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onTournamentResult(result)
    }

    /**
     * Turns off event delivery and detaches the presenter so later responses and events do not
     * reach a view that is gone.
     */
    override fun onDestroyView() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onRefresh() {
        super.onRefresh()
        resetAndReload()
    }

    /**
     * The order matters: the presenter must exist before fetchVouchers runs, and the keyword must
     * be read from the arguments before the first fetch uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setEventBusEnabled(true)
        initPresenter()
        initArgs()
        initView()
        fetchVouchers(keyword)
    }

    private fun initView() {
        initSwipeRefreshLayout()
        setupList()
        setupScrollListener()
    }

    private fun initArgs() {
        val arg = arguments
        if (arg != null) {
            keyword = arg.getString("id.co.obrolia.extra_search_keyword")
        }
    }

    private fun initPresenter() {
        presenter = SearchProductPresenter()
        presenter.doAttachView(this)
    }

    private fun setupList() {
        adapter = ProductListAdapter()
        adapter?.context = requireContext()
        val list: RecyclerView = requireView().findViewById(ViewIds.listSearchVoucher)
        val layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(requireContext(), 2, false);
        layoutManager.setSpanSizeLookup(ProductSpanSizeLookup(adapter!!))
        list.layoutManager = layoutManager
        list.adapter = adapter
    }

    private fun setupScrollListener() {
        val scrollMain: NestedScrollView = requireView().findViewById(ViewIds.scrollSearchVoucher)
        scrollMain.viewTreeObserver.addOnScrollChangedListener(ScrollPaginationListener(scrollMain))
    }

    /**
     * Setting page back to 1 makes the callbacks take their first-page branches again, fading
     * content back in and replacing items rather than appending them.
     */
    private fun resetAndReload() {
        page = 1
        loading = false
        endReached = false
        adapter?.clear()
        fetchVouchers(keyword)
    }

    private fun fetchVouchers(keyword: String?) {
        presenter.searchProducts(keyword.orEmpty(), page, pageSize)
    }


    private fun updateLoadMore(paging: PaginationData?, size: Int) {
        // Adds a footer only when the server reports more pages and this page came back full. For
        // example, currentPage 2 of 3 with 10 items adds a footer, while 7 items, or currentPage 3
        // of 3, marks the end instead.
        if (paging != null && paging.currentPage < paging.totalPages && size >= pageSize) {
            adapter?.let {
                // Item view type 404 marks the loading footer
                val loading = ProductData().also { item ->
                    item.itemViewType = 404
                }
                it.addLoading(loading)
            }
        } else {
            endReached = true
        }
    }

    override fun showProducts(list: List<ProductData>?, paging: PaginationData?) {
        if (page == 1) {
            requireView().findViewById<View>(ViewIds.constraintVoucherContent).fadeIn()
            requireView().findViewById<View>(ViewIds.textSearchCVoucherTitle).fadeIn()
            requireView().findViewById<View>(ViewIds.listSearchVoucher).fadeIn()
            adapter?.addAll(list)
        } else {
            // Removes the footer added after the previous page before appending, so at most one
            // footer sits at the end of the list.
            adapter?.removeLastIndex()
            adapter?.addMoreData(list)
        }

        updateLoadMore(paging, list?.size ?: 0)
        // Re-arms the scroll listener only after the footer decision above.
        loading = true
    }

    override fun showLoading(show: Boolean) {
        // Later pages show progress only through the footer, so the shimmer and content fades
        // apply just to the first page.
        if (page == 1) {
            if (show == true) {
                requireView().findViewById<View>(ViewIds.constraintVoucherContent).fadeOut()
                requireView().findViewById<View>(ViewIds.listSearchVoucher).fadeOut()
                requireView().findViewById<View>(ViewIds.textSearchCVoucherTitle).fadeOut()
                requireView().findViewById<View>(ViewIds.layoutSearchVoucherNotFound).fadeOut()
                requireView().findViewById<View>(ViewIds.shimmerSearchVoucher).fadeIn()
            } else {
                requireView().findViewById<View>(ViewIds.shimmerSearchVoucher).fadeOut()
            }
        }
    }

    /**
     * Any error stops pagination; on the first page it also shows the not-found layout through
     * showEmpty.
     */
    override fun showError(message: String?) {
        if (page == 1) {
            showEmpty()
        }

        endReached = true
    }

    override fun showEmpty() {
        if (page == 1) {
            requireView().findViewById<View>(ViewIds.constraintVoucherContent).fadeIn()
            requireView().findViewById<View>(ViewIds.layoutSearchVoucherNotFound).fadeIn()
            requireView().findViewById<View>(ViewIds.shimmerSearchVoucher).fadeOut()
            requireView().findViewById<View>(ViewIds.listSearchVoucher).fadeOut()
        }
        endReached = true
    }

    /**
     * Delivered by EventBus while registration is enabled, that is between onViewCreated and
     * onDestroyView.
     */
    @Subscribe
    open fun onClickVoucher(event: VoucherItem) {
        // A voucher with a redirect page opens its urlRedirect through an ACTION_VIEW intent; any
        // other voucher goes to PurchaseActivity as an extra, and that screen's result is handled
        // by onPurchaseResult.
        if (event.voucher.isHaveRedirectPage == true) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(event.voucher.urlRedirect))
            startActivity(browserIntent)
        } else {
            val intent = Intent(requireContext(), PurchaseActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_product", event.voucher)
            purchaseLauncher.launch(intent)
        }
    }

    private fun onPurchaseResult(result: ActivityResult) {
        // Only result code 200 moves on to the settlement screen; every other code, cancellation
        // included, does nothing.
        if (result.resultCode == 200) {
            openSettlement(result.data)
        }
    }

    private fun openSettlement(data: Intent?) {
        // Forwards the transaction parcelable under the settlement key; the settlement screen's
        // result is handled by onTournamentResult.
        if (data != null && data.hasExtra("id.co.obrolia.extra_transaction_done")) {
            val intent = Intent(requireContext(), SettlementDoneNewActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_settlement", data.getParcelableExtra<Parcelable>("id.co.obrolia.extra_transaction_done"))
            settlementLauncher.launch(intent)
        }
    }

    private fun onTournamentResult(result: ActivityResult) {
        // Opens TournamentDetailActivity only when the settlement screen returns code 200 with
        // data and the join flag set; in every other case the user stays on this screen.
        if (result.data != null && result.resultCode == 200) {
            val isJoin = result.data!!.getBooleanExtra("id.co.obrolia.extra_join_tournament", false)
            if (isJoin) {
                val intent = Intent(requireContext(), TournamentDetailActivity::class.java)
                val slug = result.data?.getParcelableExtra<SettlementDoneData>("id.co.obrolia.extra_settlement")
                intent.putExtra("id.co.obrolia.extra_tournament_slug", slug?.bankAccount)
                startActivity(intent)
            }
        }
    }
}
