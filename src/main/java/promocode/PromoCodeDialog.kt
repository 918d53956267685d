/*
 * Shows, in a full-screen dialog, the products a promo code applies to as a three-column grid, and
 * opens the purchase screen for the chosen one. newInstance stores the eligible-product data in
 * the fragment arguments. onViewCreated reads those arguments first, then builds the adapter from
 * that data, creates the presenter and wires the close button. The adapter calls back into
 * onProductEligibleSelected, which starts PurchaseActivity and dismisses the dialog. Presenter
 * disposables are cleared in onDestroy.
 */
package promocode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.promo.PromoProductEligibleListener
import app.promo2.ProductPresenter
import app.promo2.ProductView
import app.promocode.PromoProductAdapter
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseDialogFragment
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.page.shop.promo_code.model.PromoCodeProductModel
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity

class PromoCodeDialog :
    BaseDialogFragment(),
    PromoProductEligibleListener,
    ProductView {

    /**
     * Null until initArgs runs, and it stays null when no arguments were set.
     */
    private var eligibleProduct: PromoCodeResponse.PromoCode.DetailProductItemEligible? = null

    private var productAdapter: PromoProductAdapter? = null

    private var presenter: ProductPresenter? = null

    private fun initAdapter() {
        productAdapter = PromoProductAdapter(requireContext())
        productAdapter?.listener = this
        requireView().findViewById<RecyclerView>(ViewIds.list_promo_code_product).apply {
            layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(context, 3, false)
            adapter = productAdapter
        }

        // Entries sharing a productName are collapsed to the first one; for example, two items
        // named "X" show as one tile. When eligibleProduct or its data is null, toModelList
        // receives null.
        productAdapter?.addAll(eligibleProduct?.data?.distinctBy { it.productName }.run {
            PromoCodeProductModel.toModelList(this)
        })
    }

    private fun initArgs() {
        arguments?.let {
            // The key must match the one newInstance writes.
            eligibleProduct =
                it.getParcelable("id.co.obrolia.promo_code_product_extra") as PromoCodeResponse.PromoCode.DetailProductItemEligible?
        }
    }

    override fun onProductEligibleSelected(data: PromoCodeResponse.PromoCode.DetailProductItemEligible.Data?) {
        val intent = Intent(requireActivity(), PurchaseActivity::class.java)
        // Only the slug and a fixed productType are set; the slug is null when data is null.
        val product = ProductData().also {
            it.slug = data?.productSlug
            it.productType = "non-telco"
        }
        intent.putExtra("id.co.obrolia.extra_product", product)
        startActivityForResult(intent, 107)

        // close dialog
        dismiss()
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_dialog_product_promo_code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate, before the dialog is built, so the FullDialog style without a title
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initArgs must run first because initAdapter reads eligibleProduct.
        initArgs()
        initAdapter()

        initPresenter()
        initView()
    }

    private fun onCloseClick(dialog: PromoCodeDialog, view: View) {
        dialog.dismiss()
    }

    private fun initPresenter() {
        presenter = ProductPresenter(this)
    }

    private fun initView() {
        requireView().findViewById<ImageButton>(ViewIds.button_promo_code_detail_close)
            .setOnClickListener { view -> onCloseClick(this, view) }
    }

    companion object {
        /**
         * data may be null; it is stored under the key that initArgs reads back.
         */
        fun newInstance(data: PromoCodeResponse.PromoCode.DetailProductItemEligible?): PromoCodeDialog {
            val dialog = PromoCodeDialog()
            val bundle = Bundle()
            bundle.putParcelable("id.co.obrolia.promo_code_product_extra", data)
            dialog.arguments = bundle
            return dialog
        }
    }
}
