/*
 * Shows a paged voucher list in a bottom sheet and reports the user's choice over EventBus.
 * onViewCreated reads the user, channel and room ids, sets up the list and scroll listener,
 * creates the LoginHelper presenter and asks it for initial data. Vouchers are only requested once
 * onPhoneNumberReceived stores a phone number. Results arrive through the BaseFragmentPresenter
 * callbacks, and resetLoadMore re-arms paging for the scroll listener. Picking a voucher posts
 * VoucherSelectedEvent and dismisses the sheet, while any other dismissal posts
 * VoucherCancelledEvent.
 */
package app.voucher

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.shop.landing.model.StoreModel

import app.common.toast.ToastHelper
import app.product2.ProductItemListener
import id.co.obrolia.R.id as ViewIds
import app.voucher.send.SendDGVoucherAdapter
import presenter.BaseFragmentPresenter
import presenter.LoginHelper
import network.StoreAvailability
import org.greenrobot.eventbus.EventBus

class VoucherDialog : BaseBottomSheetFragment(), BaseFragmentPresenter, ProductItemListener {


    private var presenter: LoginHelper? = null
    private var adapter: SendDGVoucherAdapter? = null
    /**
     * Set by resetLoadMore and cleared when a page request is scheduled, so each reset allows at
     * most one scheduled request.
     */
    private var shouldLoadNextPage = false
    /**
     * Becomes true when a later page comes back empty. It blocks further page requests until a
     * non-empty page clears it.
     */
    private var reachedEnd = false
    private var userId: String? = null
    private var phoneNumber: String? = null
    private var channelId: String? = null
    private var roomId: String? = null
    /**
     * Stays true unless a voucher is picked, so onDismiss can tell a choice from a cancel.
     */
    private var cancelOnDismiss = true
    /**
     * Holds the delayed next-page requests so onDismiss can remove any that are still pending.
     */
    private val pagingHandler = Handler()

    override fun getContentViewResource(): Int {
        return R.layout.fragment_send_dg_voucher
    }

    private fun initScrollListener() {
        val view = requireView().findViewById<View>(ViewIds.voucherRV)
        val scrollListener = VoucherScrollListener(view)
        requireView().findViewById<RecyclerView>(ViewIds.voucherRV).addOnScrollListener(scrollListener)
    }

    private fun loadVouchers() {
        // The first argument is "telco" only when StoreAvailability.isGoogleStore is true, and
        // null otherwise.
        presenter?.loadVouchers(if (StoreAvailability.isGoogleStore) "telco" else null, phoneNumber, channelId)
    }

    private fun initAdapter() {
        adapter = context?.let { SendDGVoucherAdapter(it, this) }

        requireView().findViewById<RecyclerView>(ViewIds.voucherRV).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.voucherRV).layoutManager =
                RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
    }

    private fun initPresenter() {
        if (presenter == null) {
            presenter = LoginHelper(this)
        }
    }

    private fun initView() {
        // The phone number is not an argument and arrives later through onPhoneNumberReceived.
        userId = arguments?.getString("id.co.obrolia.chat_user_id")
        channelId = arguments?.getString("id.co.obrolia.chat_channel_id")
        roomId = arguments?.getString("id.co.obrolia.chat_room_id")
        initAdapter()
        initScrollListener()
    }

    override fun showRetryError() {
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"))
        // Gives the toast two seconds before closing. The dismissal goes through onDismiss, so it
        // posts VoucherCancelledEvent unless a voucher was already picked.
        Handler().postDelayed({
            dismissDelayed()
        }, 2000)
    }

    override fun onLoadFinished() {
        if (adapter!!.contents.size > 1) {
            adapter!!.removeLoadMore()
        }

        val isFirstPage = presenter?.isFirstPage()!!
        if (isFirstPage) {
            requireView().findViewById<ImageView>(ViewIds.imageLoading).visibility = View.GONE
            adapter!!.removeLoadMore2()
        }
        presenter?.submitLastPage()
    }

    override fun onProductsLoaded(products: List<ProductResponse.Product>?) {
        adapter!!.removeLoadMore2()
        requireView().findViewById<RecyclerView>(ViewIds.voucherRV).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ViewIds.imageLoading).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.txtTryAgain).visibility = View.GONE

        if (presenter != null) {
            // On the first page, products are added as they are, and one loading row,
            // StoreModel(404), is appended after them.
            if (presenter!!.isFirstPage() && products != null) {
                adapter!!.addProducts(products)
                adapter!!.addLoading(StoreModel(404))
            } else {
                // On a later page, the old loading row is replaced by the converted products plus
                // a new loading row. An empty page only removes the loading row and sets
                // reachedEnd, so the scroll listener stops scheduling requests.
                if (products!!.isNotEmpty()) {
                    adapter!!.removeLoadMore()
                    adapter!!.addAll(StoreModel(500).convertProducts(products))
                    adapter!!.addLoading(StoreModel(404))
                    reachedEnd = false
                } else {
                    adapter!!.removeLoadMore()
                    reachedEnd = true
                }
            }
        }
    }

    override fun onProductItemClicked(product: ProductResponse.Product, position: Int) {
        // Cleared before dismiss so the following onDismiss skips VoucherCancelledEvent.
        cancelOnDismiss = false
        EventBus.getDefault().post(VoucherSelectedEvent(product, phoneNumber, channelId, roomId))
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelOnDismiss) {
            EventBus.getDefault().post(VoucherCancelledEvent())
        }
        // Clears the presenter's disposables and removes queued next-page requests from
        // pagingHandler.
        presenter?.clearDisposables()
        pagingHandler.removeCallbacksAndMessages(null)
    }

    override fun onNetworkFailure(message: String?, shouldLoggedOut: Boolean) {
        requireView().findViewById<RecyclerView>(ViewIds.voucherRV).visibility = View.GONE
        requireView().findViewById<ImageView>(ViewIds.imageLoading).visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds.txtTryAgain).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImageLoader.loadResourceBitmap(context, R.drawable.loading, requireView().findViewById(ViewIds.imageLoading))
        // initView must run before loadInitialData so that userId is read. initPresenter must also
        // run before it, because loadInitialData does nothing while presenter is null.
        initView()
        initPresenter()
        loadInitialData()
    }

    override fun onPhoneNumberReceived(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        // Vouchers are loaded only here and in requestNextPage.
        loadVouchers()
    }

    private fun dismissDelayed() {
        dismiss()
    }

    private fun loadInitialData() {
        presenter?.loadInitialData(userId)
    }

    override fun resetLoadMore() {
        shouldLoadNextPage = true
    }

    /**
     * Casts the given view to RecyclerView, so it must be the voucher list found in
     * initScrollListener.
     */
    inner class VoucherScrollListener(view: View?) : EndlessScrollListener(view as RecyclerView) {

        override fun onLoadMore(firstVisibleItemPosition: Long, visibleItemCount: Long) {
            handleScroll(firstVisibleItemPosition, visibleItemCount)
        }

        override fun isLastPage2(): Boolean {
            return presenter!!.isLastPage()
        }

        fun handleScroll(
            firstVisibleItemPosition: Long,
            visibleItemCount: Long
        ) {
            // For example, resetLoadMore sets the flag, and the next onLoadMore clears it and
            // schedules one request 1000 ms later. Further scroll callbacks do nothing until the
            // flag is set again, and nothing is scheduled while reachedEnd is true.
            if (shouldLoadNextPage && !reachedEnd) {
                shouldLoadNextPage = false
                val handler = pagingHandler
                handler.postDelayed({ requestNextPage() }, 1000)
            }
        }

        /**
         * nextPage is called before loadVouchers, so the request is made after the presenter's
         * page changes.
         */
        private fun requestNextPage() {
            presenter?.nextPage()
            loadVouchers()
        }
    }

}
