/*
 * Shows a title-less dialog that pages through promo codes and lets the user type or pick a code
 * and apply it. onViewCreated builds the presenter, reads the arguments, wires the list, scroll
 * and text listeners, then requests the first page. The presenter answers through showPromoCodes,
 * hidePromoCodes, onLoading and onFailure. Applying sets the applying flag and asks the presenter
 * for payment methods for the code: success posts a PromoCodeAppliedEvent on the default EventBus,
 * and errors clear the flag and show inline text. The presenter's page state and the promoFinished
 * and lastPageReached flags together decide whether scrolling loads more.
 */
package id.co.obrolia.page.shop.promo_code.fragment

import app.promocode.PromoCodeAdapter
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.facebook.shimmer.ShimmerFrameLayout
import promo2.PromoCodeAppliedEvent
import promo2.PromoCodeUseEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseDialogFragment
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethod
import id.co.obrolia.page.shop.promo_code.model.PromoCodeModel
import id.co.obrolia.R.id as ViewIds
import app.promo.PromoCodeActionListener
import app.promo.PromoCodeSelectListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.promo2.PaymentMethodView
import app.promo2.ProductPaymentPresenter

/**
 * Serves as PaymentMethodView for the presenter's callbacks and as PromoCodeActionListener for the
 * adapter, which gets this fragment as its listener in initAdapter.
 */
class PromoCodeApplyDialogFragment : BaseDialogFragment(), PaymentMethodView, PromoCodeActionListener {

    private var itemId: String? = null
    private var productItem: ProductItemData? = null
    private var criteriaId: String? = null

    private var adapter: PromoCodeAdapter? = null
    private var presenter: ProductPaymentPresenter? = null

    private var promoSelectListener: PromoCodeSelectListener? = null

    /**
     * Becomes true on the first onPromoCodesRequestFinished and is never reset, not even by
     * onRefresh; until then loadMore does nothing.
     */
    private var promoFinished: Boolean = false
    /**
     * Set by a short page in showPromoCodes or by hidePromoCodes, and cleared only by onRefresh.
     */
    private var lastPageReached: Boolean = false
    /**
     * True from a non-empty apply until showPaymentMethods or showPaymentMethodError runs;
     * onFailure reads it to choose its message.
     */
    private var applying: Boolean = false
    /**
     * Keeps the handler from the latest loadMore so onDestroyView can drop its pending delayed
     * fetch.
     */
    private var loadMoreHandler: Handler? = null

    override fun getContentViewResource(): Int {
        return R.layout.fragment_dialog_promo_code_apply
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies setStyle only before its dialog is built, so this belongs in
        // onCreate and not in onViewCreated.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog)
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops pending presenter work and the delayed load-more so their callbacks do not reach a
        // torn-down view; several of them dereference view with !!.
        presenter?.clearDisposables()
        loadMoreHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onFailure(message: String?) {
        // While an apply is pending, any failure becomes the not-eligible text in the inline error
        // view. Example: applying code X fails with "timeout", and the user sees not-eligible, not
        // "timeout". Otherwise a non-empty message goes to the base handler, an empty one becomes
        // try_again_later and null becomes not-eligible.
        if (applying) {
            applying = false
            showErrorMessage(ContentHelper.getTranslation("promo_code_message_promo_code_apply_not_eligible"))
        } else
            if (message != null) {
                if (message.isNotEmpty())
                    super.onFailure(message)
                else
                    super.onFailure(ContentHelper.getTranslation("try_again_later"))
            } else {
                super.onFailure(ContentHelper.getTranslation("promo_code_message_promo_code_apply_not_eligible"))
            }
    }

    override fun onLoading(isLoading: Boolean) {
        // First-page loads fade the shimmer placeholder; later pages leave loading to the base
        // class, so the list already shown is not covered.
        if (presenter?.isFirstPage() == true) {
            val shimmerLayout = view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_promo_apply_code)
            if (shimmerLayout != null) shimmerLayout.setFaded(isLoading)
        } else {
            super.onLoading(isLoading)
        }
    }

    override fun onRefresh() {
        hideSwipeRefreshLayout()
        // Paging restarts from the first page with an empty adapter, and the shimmer is shown
        // again because onLoading uses it while isFirstPage is true. promoFinished keeps its
        // value.
        presenter?.resetPage()
        lastPageReached = false
        adapter?.clear()
        view!!.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_promo_apply_code).visibility = View.VISIBLE
        fetchPromoCodes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        // initView ends with fetchPromoCodes, which reads productItem or itemId, so initArgs must run
        // before initView. The presenter is created first because fetching uses it.
        initPresenter()
        initArgs()
        initView()
    }

    // Creates the presenter first when it is missing, then retries. Without a product item (the
    // item-id factory) no request is made, and the error is shown with an empty message.
    private fun fetchPaymentMethods(promoCode: String) {
        val productItem = productItem ?: return showPaymentMethodError("")
        presenter?.requestPaymentMethods(promoCode, productItem, criteriaId) ?: run {
            initPresenter()
            fetchPaymentMethods(promoCode)
        }
    }

    // Creates the presenter first when it is missing, then retries.
    private fun fetchPromoCodes() {
        // Uses the product item's id after create, or the id from createWithItemId otherwise; with
        // neither, null is passed on.
        presenter?.loadPromoCodes(productItem?.id ?: itemId) ?: run {
            initPresenter()
            fetchPromoCodes()
        }
    }

    private fun initAdapter() {
        // Setting the listener lets the adapter call back into the PromoCodeActionListener methods
        // of this fragment.
        adapter = PromoCodeAdapter(requireContext(), requireActivity()).apply {
            listener = this@PromoCodeApplyDialogFragment
        }
        view!!.findViewById<RecyclerView>(ViewIds.list_promo_apply_code).apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
            // The qualified this is needed because inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@PromoCodeApplyDialogFragment.adapter
        }
    }

    /**
     * create stores the product item and criteria id, createWithItemId only the item id; what a
     * factory leaves out stays null.
     */
    private fun initArgs() {
        arguments?.run {
            itemId = this.getString("id.co.obrolia.promo_code_item_id_extra")
            productItem = this.getParcelable<ProductItemData>("id.co.obrolia.promo_code_product_item_extra")
            criteriaId = this.getString("id.co.obrolia.promo_code_criteria_id_extra")
        }
    }

    private fun initView() {
        initSwipeRefreshLayout()
        initAdapter()
        setupScrollListener()
        setupTextWatcher()
        fetchPromoCodes()
    }

    private fun initPresenter() {
        presenter = ProductPaymentPresenter(this)
    }

    private fun setupScrollListener() {
        // ScrollListener casts its argument to RecyclerView in its constructor, so the list view
        // must already exist here.
        val scrollListener = ScrollListener(view?.findViewById(ViewIds.list_promo_apply_code))
        view!!.findViewById<RecyclerView>(ViewIds.list_promo_apply_code).addOnScrollListener(scrollListener)
    }

    private fun setupTextWatcher() {
        val editText = view!!.findViewById<TranslationEditText>(ViewIds.field_promo_apply_code)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the error text, so a message left by an earlier apply disappears
                // once the code changes.
                view!!.findViewById<TranslationTextView>(ViewIds.text_promo_apply_code_error).visibility = View.GONE
            }
        })
    }

    /**
     * Receiver for onPromoCodeDetail; while it is null, detail taps are dropped.
     */
    fun setSelectListener(promoCodeSelectListener: PromoCodeSelectListener?) {
        promoSelectListener = promoCodeSelectListener
    }

    override fun onPromoCodeApplied(promoCode: PromoCodeResponse.PromoCode) {
        // Only fills the input with the chosen code; sending it still needs the apply click.
        view!!.findViewById<TranslationEditText>(ViewIds.field_promo_apply_code).setText(promoCode?.promotionCode)
    }

    override fun onPromoCodesRequestFinished() {
        promoFinished = true
    }

    @Subscribe
    fun doPromotionCodeUseFromDetail(event: PromoCodeUseEvent) {
        view!!.findViewById<TranslationEditText>(ViewIds.field_promo_apply_code).setText(event.promoCode)
    }

    override fun showPaymentMethodLoading(isVisible: Boolean) {
        // While payment methods load, the loading image takes the apply label's place; false swaps
        // them back.
        if (isVisible) {
            val loader = view?.findViewById<ImageView>(ViewIds.image_promo_apply_code_loading)
            loader?.setVisibility(View.VISIBLE)
            ImageLoader.loadResourceBitmap(context, R.drawable.loading, loader)
            view?.findViewById<TranslationTextView>(ViewIds.text_promo_apply_code_apply)?.setVisibility(View.GONE)
        } else {
            view?.findViewById<ImageView>(ViewIds.image_promo_apply_code_loading)?.visibility = View.GONE
            view?.findViewById<TranslationTextView>(ViewIds.text_promo_apply_code_apply)?.setVisibility(View.VISIBLE)
        }
    }

    override fun showPromoCodes(promoCodes: List<PromoCodeResponse.PromoCode>?) {
        // Appends the page after removing the trailing load-more entry. A full page, with size at
        // least the page limit, also appends the entries toModelList builds from null; a shorter
        // one marks the last page. Example: limit 10 and 10 codes keeps paging open, 7 codes sets
        // lastPageReached.
        adapter?.removeLoadMore()
        adapter?.addAll(PromoCodeModel.toModelList(promoCodes))
        if (promoCodes!!.size >= presenter?.getPageLimit()!!) {
            adapter?.addAll(PromoCodeModel.toModelList(null))
        } else {
            lastPageReached = true
        }
    }

    override fun hidePromoCodes() {
        // An empty first page shows the empty text; an empty later page keeps the rows already
        // shown and hides it. Either way paging stops and the presenter gets submitLastPage, whose
        // state isLastPage2 reads.
        val isFirstPage = presenter?.isFirstPage()!!
        val emptyText = view?.findViewById<TranslationTextView>(ViewIds.text_promo_apply_code_empty)
        if (isFirstPage) {
            emptyText?.visibility = View.VISIBLE
        } else {
            emptyText?.visibility = View.GONE
        }
        lastPageReached = true
        presenter?.submitLastPage()
    }

    override fun showPaymentMethods(promoCode: String, paymentList: List<ProductPaymentMethod>) {
        // Clearing applying first means a later onFailure is not reported as an apply failure;
        // subscribers of PromoCodeAppliedEvent receive the code with its payment methods.
        applying = false
        EventBus.getDefault().post(PromoCodeAppliedEvent(promoCode, paymentList))
    }

    override fun onPromoCodeDetail(promoCode: PromoCodeResponse.PromoCode) {
        promoSelectListener?.onPromoCodeSelected(promoCode)
    }

    override fun showPaymentMethodError(message: String) {
        // An empty message, which fetchPaymentMethods sends when no product item is set, falls
        // back to error_something_retry.
        applying = false
        if (message.isNotEmpty())
            showErrorMessage(message)
        else
            showErrorMessage(ContentHelper.getTranslation("error_something_retry"))
    }

    private fun showErrorMessage(errorMsg: String) {
        val errorText = view!!.findViewById<TranslationTextView>(ViewIds.text_promo_apply_code_error)
        errorText.visibility = View.VISIBLE
        errorText.text = errorMsg
    }

    @OnClick
    fun apply() {
        val editText = view!!.findViewById<TranslationEditText>(ViewIds.field_promo_apply_code)
        // The check is on the raw text with no trimming, so a single space counts as a code and is
        // sent. Empty input shows the not-eligible text without any request.
        if (editText.text.toString().isNotEmpty()) {
            applying = true
            fetchPaymentMethods(editText.text.toString())
        } else {
            val errorText = view!!.findViewById<TranslationTextView>(ViewIds.text_promo_apply_code_error)
            errorText.visibility = View.VISIBLE
            errorText.text = ContentHelper.getTranslation("promo_code_message_promo_code_apply_not_eligible")
        }
    }

    @OnClick
    fun close() {
        dismiss()
    }

    /**
     * isLastPage2 asks the presenter directly, while loadMore relies on the fragment's own
     * promoFinished and lastPageReached flags.
     */
    private inner class ScrollListener(itemView: View?) : EndlessScrollListener(itemView as RecyclerView) {

        override fun isLastPage2(): Boolean
            = presenter!!.isLastPage()

        override fun onLoadMore(currentPage: Long, totalItemsCount: Long) {
            loadMore(currentPage, totalItemsCount)
        }

        fun loadMore(currentPage: Long, totalItemsCount: Long) {
            // Further pages load only after the presenter has reported onPromoFinished and before
            // a short page or hideProgress has set lastPageReached. The request runs 1000 ms later
            // on the current presenter.
            if (promoFinished && !lastPageReached) {
                // Handler() binds to the calling thread's looper, which is the main thread for
                // RecyclerView scroll callbacks. nextPage runs before fetchPromoCodes, so the
                // fetch asks for the following page.
                val handler = Handler()
                loadMoreHandler = handler
                handler.postDelayed({
                    if (presenter == null) initPresenter()
                    presenter!!.nextPage()
                    fetchPromoCodes()
                }, 1000)
            }
        }
    }

    /**
     * Arguments travel in a Bundle so they are kept if the fragment is recreated; initArgs reads
     * them back, and the keys here must match it exactly.
     */
    companion object Factory {
        fun create(productItem: ProductItemData, criteriaId: String): PromoCodeApplyDialogFragment {
            val dialog = PromoCodeApplyDialogFragment()
            val args = Bundle()
            args.putParcelable("id.co.obrolia.promo_code_product_item_extra", productItem)
            args.putString("id.co.obrolia.promo_code_criteria_id_extra", criteriaId)
            dialog.arguments = args
            return dialog
        }

        fun createWithItemId(itemId: String): PromoCodeApplyDialogFragment {
            val dialog = PromoCodeApplyDialogFragment()
            val args = Bundle()
            args.putString("id.co.obrolia.promo_code_item_id_extra", itemId)
            dialog.arguments = args
            return dialog
        }
    }

}
