/*
 * Shows a product's banner as the background and a link text that opens the product's page in an
 * external browser. onCreate reads intent extras first: a plain product id, then a product or
 * transaction extra whose slug, or id when the slug is null, replaces it and builds the link. With
 * a non-empty id, a ProductPresenter is asked for the product and showProduct later loads its
 * banner. onDestroy clears the presenter's disposables.
 */
package id.co.obrolia.page.shop.purchase.disable

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.data.remote.response.transaction.history.TransactionHistoryResponse
import id.co.obrolia.helper.view.ImageLoader
import org.apache.commons.lang3.StringUtils
import product.presenter2.ProductPresenter
import product.presenter2.ProductView

class PurchaseDisableActivity : BaseActivity(), ProductView {

    private var productId: String? = null
    private var imageUrl: String? = null
    private var url : String? = null


    /**
     * Mengurus koneksi API
     */
    private var presenter: ProductPresenter? = null

    /**
     * Inisialisasi data antar-screen
     */
    private fun initArgs() {
        productId = intent.getStringExtra("id.co.obrolia.extra_product_id")

        // Both the presence check and the type check must pass; an extra of another type is
        // ignored and productId keeps the value read above.
        if(intent.hasExtra("id.co.obrolia.extra_product") && intent.getSerializableExtra("id.co.obrolia.extra_product") is ProductResponse.Product) {
            val data = intent.getSerializableExtra("id.co.obrolia.extra_product") as ProductResponse.Product
            if(data.slug == null){
                productId = data.id
            } else {
                productId = data.slug
            }
            url = resolveLink(data.productType, productId)

        }

        // This runs after the product extra, so when both extras are present the transaction's
        // slug or id and its link win.
        if(intent.hasExtra("id.co.obrolia.extra_transaction") && intent.getSerializableExtra("id.co.obrolia.extra_transaction") is TransactionHistoryResponse.Transaction) {
            val data = intent.getSerializableExtra("id.co.obrolia.extra_transaction") as TransactionHistoryResponse.Transaction
            if (data.product.slug == null) {
                productId = data.product.id
            } else {
                productId = data.product.slug
            }
            url = resolveLink(data.productType, productId)
        }

        // Only a non-empty id starts a request; otherwise no banner is fetched.
        if (StringUtils.isNotEmpty(productId)) {
            fetchProduct()
        }
    }

    /**
     * Picks the base link by product type and appends the id: "telco" uses the telco link, "other"
     * the entertainment link, and "non-telco", an empty type or any other value the voucher link.
     * Example: type "other" with id "abc" gives the entertainment base followed by "abc".
     */
    private fun resolveLink(productType: String, productId: String?): String{
        var url = BaseConfig.linkOpenBrowserVoucher() + productId
        if (StringUtils.isNotEmpty(productType)) {
            if (StringUtils.equals(productType, "telco")) {
                url = BaseConfig.linkOpenBrowserTelco() + productId
            } else if (StringUtils.equals(productType, "other")) {
                url = BaseConfig.linkOpenBrowserEntertainment() + productId
            } else if (StringUtils.equals(productType, "non-telco")) {
                url = BaseConfig.linkOpenBrowserVoucher() + productId
            }
        } else {
            url = BaseConfig.linkOpenBrowserVoucher() + productId
        }

        return url
    }

    private fun initPresenter() {
        presenter = presenter ?: ProductPresenter(this)
    }

    /**
     * Meminta data produk ke server
     */
    private fun fetchProduct() {
        // In onCreate, initArgs runs before initPresenter, so the presenter is created here;
        // initPresenter then keeps this same instance.
        if(presenter == null) {
            presenter = ProductPresenter(this)
        }

        presenter?.fetchProduct(productId.orEmpty())
    }

    private fun loadBackground() {
        if (StringUtils.isNotEmpty(imageUrl)) {
            ImageLoader.loadUrl(this, imageUrl, findViewById(ViewIds.image_background))
        }
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_purchase_disable
    }

    /**
     * Jalankan event [PurchaseDisableActivity.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
        initPresenter()
        initView()
    }

    private fun initView() {
        changeTitleActionBar(R.string.purchase_label_game_purchase)
        showNavigationBackButton()
        loadBackground()
        setupListeners()
    }

    /**
     * Jalankan event [PurchaseDisableActivity.onDestroy]
     */
    override fun onDestroy() {
        // Releases the presenter's subscriptions before the activity is destroyed.
        presenter?.clearDisposables()

        super.onDestroy()
    }

    private fun setupListeners() {
        val activity: PurchaseDisableActivity = this
        // Nothing opens when neither a product nor a transaction extra set url, for example when
        // only the id extra was passed.
        findViewById<TextView>(ViewIds.text_url).setOnClickListener{
            // Buka URL produk di browser
            if (!activity.url.isNullOrEmpty()) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)))
            }
        }
    }

    /**
     * Menerima hasil dari API
     */
    override fun showProduct(product: ProductItemResponse) {
        ImageLoader.loadUrl(this, product?.imageBanner, findViewById(ViewIds.image_background))
    }

    companion object
}
