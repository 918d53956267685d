/*
 * Shows a maintenance notice for one product. onCreate sets the translated title, attaches a
 * ProductDetailPresenter, then reads the product id from the intent and, if it is non-empty, asks
 * the presenter for the product's detail. showProductDetail receives the result, fills both notice
 * texts from translations with the product name inserted into the first, loads the banner as
 * background, and only then makes both texts visible. onDestroy detaches the view from the
 * presenter.
 */
package id.co.obrolia.page.shop.purchase.maintenance

import android.os.Bundle
import android.view.View
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.product.product_detail.ProductDetail
import org.apache.commons.lang3.StringUtils
import productdetail2.ProductDetailPresenter
import productdetail2.ProductDetailView

class PurchaseMaintenanceActivity : BaseActivity(), ProductDetailView {

    /**
     * ID produk yang ditampilkan pada halaman ini
     */
    private var productId: String? = null

    /**
     * Menangani komunikasi dengan API terkait detail produk
     */
    private lateinit var presenter: ProductDetailPresenter

    override fun getContentViewResource(): Int {
        return R.layout.activity_purchase_maintenance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeTitleActionBar(ContentHelper.getTranslation("purchase_label_maintenance"))
        showNavigationBackButton()

        // initPresenter must run before initArgs, because initArgs may call loadMaintenance, which
        // uses the lateinit presenter; swapping them would throw an uninitialized-property error.
        initPresenter()
        initArgs()
    }

    override fun onDestroy() {
        presenter.doDetachView()

        super.onDestroy()
    }

    /**
     * Inisialisasi komponen komunikasi dengan API
     */
    private fun initPresenter() {
        presenter = ProductDetailPresenter()
        presenter.doAttachView(this)
    }

    /**
     * Mengurai nilai-nilai yang dikirim dari halaman/komponen Android sebelumnya
     */
    private fun initArgs() {
        // Ambil ID produk dari bundle
        productId = intent.getStringExtra("id.co.obrolia.extra_product_id")

        // Load maintenance
        if (StringUtils.isNotEmpty(productId)) {
            loadMaintenance()
        }
    }

    override fun showProductDetail(productDetail: ProductDetail) {
        // Terjemahkan text 1
        val base_message = ContentHelper.getTranslation("purchase_message_maintenance_1")
        // The translated text serves as the format pattern and productDetail.name as its first
        // argument, so a "%s" in the text becomes the product name.
        findViewById<TranslationTextView>(ViewIds.tvMaintenance1).text = String.format(base_message, productDetail.name)

        // Terjemahkan text 2
        findViewById<TranslationTextView>(ViewIds.tvMaintenance2).text = ContentHelper.getTranslation("purchase_message_maintenance_2")

        // Load background
        ImageLoader.loadUrl(this, productDetail.imageBanner, findViewById(ViewIds.ivBackground))

        // Tampilkan text
        findViewById<TranslationTextView>(ViewIds.tvMaintenance1).visibility = View.VISIBLE
        findViewById<TranslationTextView>(ViewIds.tvMaintenance2).visibility = View.VISIBLE
    }

    companion object

    /**
     * Meminta detail produk ke server untuk halaman maintenance
     */
    private fun loadMaintenance() {
        presenter.loadProductDetail(productId)
    }
}
