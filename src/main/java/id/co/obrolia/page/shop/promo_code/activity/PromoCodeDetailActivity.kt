/*
 * Shows the detail screen for one promotion code. onCreate reads the code, its type, an optional
 * promo object and an image URL from the launching intent, creates the presenter and asks it to
 * apply the code. The answer comes back through the PromoView callbacks showPromoCode and
 * showPromoError. In showPromoCode, content blocks keyed "name", "description" and
 * "ruleDescription" are wrapped by buildHtml and loaded into three web views. checkPromoCode
 * starts a purchase flow or opens a browser link, and onActivityResult sends the purchase and
 * settlement results on to the settlement screen or the main screen.
 */
package id.co.obrolia.page.shop.promo_code.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebChromeClient
import butterknife.OnClick
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.PromotionCodeType
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.helper.view.ClipboardHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.page.MainV3Activity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import im.delight.android.webview.AdvancedWebView
import kotlinx.android.synthetic.main.activity_promo_code_detail.*
import org.apache.commons.lang3.StringUtils
import app.preference.AppPreference
import app.promo2.PromoCodePresenter2
import app.promo2.PromoView
import promocode.PromoCodeDialog

class PromoCodeDetailActivity : BaseActivity(), PromoView {

    /**
     * Created in onCreate; loadPromoCodeDetail also creates it if it is still null.
     */
    private var presenter: PromoCodePresenter2? = null
    /**
     * Starts from the intent extra and is replaced by the data given to showPromoCode;
     * checkPromoCode reads its eligible products and code.
     */
    private var promoCode: PromoCodeResponse.PromoCode? = null
    /**
     * Both lateinit fields are set only in initArgs, so reading either one before initArgs runs
     * throws.
     */
    private lateinit var promotionCode : String
    private lateinit var typeCode : PromotionCodeType
    /**
     * The image is made visible and loaded only when this is non-null.
     */
    private var promoImageUrl: String? = null
    private val session: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * Every "color" in the content is renamed so inline colours no longer match real CSS
     * properties and the body style applies instead. For example, "background-color:#000" becomes
     * "background-color-x" after the first pass and "background-color-x-x" after the second,
     * because the second pass also matches the "color" inside it.
     */
    private fun buildHtml(value: String, code: String, labelRed: Boolean): String {
        val clearText = value.replace("background-color".toRegex(), "background-color-x")
        val replaceValue = clearText.replace("color".toRegex(), "color-x")
        // "name" gets bold 24px white text, with opacity 1.0 when labelRed is true or 0.4 when
        // false. "description" gets regular 16px text with line-height 1.5, and any other code
        // gets the same with 1.8. Every caller here passes true.
        val fontType = if (code == "name") {
            val redColor = if(labelRed) "opacity: 1.0 !important;" else "opacity: 0.4 !important;"
            "font-family: \"bold\" !important; font-size: 24px !important; color: #ffffff !important; line-height: 1.33 !important; $redColor"
        } else if (code == "description") {
            "font-family: \"regular\" !important; font-size: 16px !important; opacity: 1.0 !important; color: #b4b4c0 !important;  line-height: 1.5 !important;"
        } else {
            "font-family: \"regular\" !important; font-size: 16px !important; opacity: 1.0 !important; color: #b4b4c0 !important;  line-height: 1.8 !important;"
        }
        return "<html><head><style type=\"text/css\">@font-face { font-family: \"bold\"; src: url(\"montserrat_bold.otf\");}@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}body { $fontType font-weight: 400 !important; text-align: left !important;}img { width: 100%; height: auto; } table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } iframe { width: 100% !important; height: 250px !important; }</style></head><body>$replaceValue</body></html>"
    }

    /**
     * When the presenter is null it is created and the method calls itself once more;
     * initPresenter always assigns a value, so it recurses at most one level.
     */
    private fun loadPromoCodeDetail() {
        if (presenter != null) {
            presenter?.applyPromoCode(promotionCode, typeCode)
        } else {
            initPresenter()
            loadPromoCodeDetail()
        }
    }

    /**
     * A transparent background lets the layout show through the HTML, and clearCache(true) also
     * drops cached files on disk.
     */
    private fun setupWebView(advancedWebView: AdvancedWebView?) {
        advancedWebView?.webChromeClient = WebChromeClient()
        advancedWebView?.setBackgroundColor(Color.TRANSPARENT)
        advancedWebView?.setLayerType(View.LAYER_TYPE_NONE, null)
        advancedWebView?.apply {
            clearCache(true)
        }
    }

    /**
     * A null or empty message is replaced by the translated generic retry text. Both paths call
     * super.onFailure, not this class's override, so a promo error shows the message but keeps the
     * screen open.
     */
    override fun showPromoError(message: String?) {
        if (message.isNullOrEmpty()) {
            super.onFailure(ContentHelper.getTranslation("error_something_retry"))
        } else {
            super.onFailure(message)
        }
    }

    override fun showPromoCode(data: PromoCodeResponse.PromoCode?) {
        // Swaps the loading shimmer for the content. This runs even when data is null, in which
        // case only the image can be filled in.
        shimmer_promo_code_detail_loading.visibility = View.GONE
        constraint_promo_code_detail_content.visibility = View.VISIBLE

        promoImageUrl?.let {
            image_promo_code_detail.visibility = View.VISIBLE
            ImageLoader.loadUrl(this, it, image_promo_code_detail)
        }

        data?.let { promoCode ->
            this.promoCode = promoCode
            field_promo_code_detail.text = promoCode.promotionCode
            // A missing start or end date is formatted as an empty string instead of failing.
            text_promo_code_detail_period_date.text = getString(
                R.string.promo_code_label_period_date,
                promoCode.detailPromotion?.startDate?.let { DateFormatter.formatDayShortMonthYear(it) } ?: "",
                promoCode.detailPromotion?.endDate?.let { DateFormatter.formatDayShortMonthYear(it) } ?: ""
            )
            // Keys other than the three handled ones are ignored. If a key repeats, the later
            // value is loaded over the earlier one in the same web view.
            promoCode.detailContentPromotion?.let {
                it.data?.forEach { content ->
                    when (content.key) {
                        "name" -> {
                            text_promo_code_detail_name.loadDataWithBaseURL(
                                "file:///android_asset/",
                                buildHtml(
                                    content.value ?: "",
                                    "name",
                                    true
                                ),
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                        "description" -> {
                            text_promo_code_detail_description.loadDataWithBaseURL(
                                "file:///android_asset/",
                                buildHtml(
                                    content.value ?: "",
                                    "description",
                                    true
                                ),
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                        "ruleDescription" -> {
                            web_detail_code_promo_description.loadDataWithBaseURL(
                                "file:///android_asset/",
                                buildHtml(
                                    content.value ?: "",
                                    "ruleDescription",
                                    true
                                ),
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                }
            }
            // StringUtils.isNotEmpty returns false for both null and "", so either case shows "-".
            text_promo_code_detail_transaction_min_value.text = if (StringUtils.isNotEmpty(promoCode.detailPromotion?.minTransaction)) {
                promoCode.detailPromotion?.minTransaction
            } else {
                "-"
            }
        }
    }

    private fun initPresenter() {
        presenter = PromoCodePresenter2(this)
    }

    private fun initArgs() {
        // The promo object and image URL may be absent, but the promotion code is required: the !!
        // throws if the extra is missing.
        promoCode = intent?.getParcelableExtra(PROMO_CODE)
        promoImageUrl = intent?.getStringExtra(PROMO_IMAGE)
        promotionCode = intent?.getStringExtra(EXTRA_PROMOTION_CODE)!!
        // Falls back to PROMOTION_CODE when no type extra was sent.
        intent?.getSerializableExtra(EXTRA_PROMOTION_TYPE_CODE)?.let {
            typeCode = it as PromotionCodeType
        } ?: run {
            typeCode = PromotionCodeType.PROMOTION_CODE
        }
    }

    @OnClick
    fun checkPromoCode() {
        // The version config decides between the in-app top-up flow and the external browser.
        if(session.loadVersionConfigurable().getOpenFeatureTopUp()) {
            // More than one eligible product opens the picker dialog; otherwise the first
            // product's slug goes to PurchaseActivity as a non-telco ProductData.
            if (promoCode?.detailProductItemEligible?.data!!.size > 1) {
                PromoCodeDialog.newInstance(promoCode!!.detailProductItemEligible)
                        .show(supportFragmentManager, PromoCodeDialog::class.java.simpleName)
            } else {
                val intent = Intent(this, PurchaseActivity::class.java)
                val productData = ProductData().apply {
                    slug = promoCode?.detailProductItemEligible?.data!![0].productSlug
                    productType = "non-telco"
                }
                intent.putExtra(EXTRA_PRODUCT, productData)
                startActivityForResult(intent, REQ_CODE_TOP_UP)
            }
        } else {
            // The link is the configured promotion base URL with the promotion code appended
            // directly.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("${BaseConfig.linkOpenBrowserPromotion()}${promoCode?.promotionCode}"))
            startActivity(browserIntent)
        }
    }

    /**
     * Only resultCode is checked. A 200 result carrying a transaction-done extra opens the
     * settlement screen. A 504 result, or a 200 result carrying a settlement extra, returns to the
     * main screen with the top-up flag. A 203 result with data passes its settlement on to the
     * main screen. Any other result is ignored. A 200 result carrying both extras takes the first
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200 && data?.hasExtra(EXTRA_TRANSACTION_DONE) == true) {
            val intent = Intent(this, SettlementDoneNewActivity::class.java)
            intent.putExtra(EXTRA_SETTLEMENT, data.getParcelableExtra<Parcelable>(
                    EXTRA_TRANSACTION_DONE))
            startActivityForResult(intent,
                    SETTLEMENT_DONE_ACTIVITY
            )
        } else if (resultCode == 504 || (resultCode == 200 && data?.hasExtra(EXTRA_SETTLEMENT) == true)) {
            val intent = Intent(this, MainV3Activity::class.java)
            intent.putExtra(EXTRA_OPEN_TOPUP, true)
            startActivity(intent)
            finish()
        } else if(resultCode == 203 && data != null){
            val intent = Intent(this, MainV3Activity::class.java)
            intent.putExtra(EXTRA_SETTLEMENT,
                data.getParcelableExtra<SettlementDoneData>(EXTRA_SETTLEMENT)
            )
            startActivity(intent)
            finish()
        }
    }

    override fun getContentViewResource(): Int = R.layout.activity_promo_code_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showNavigationBackButton()
        // initArgs must run before initView, because initView ends in loadPromoCodeDetail, which
        // reads the lateinit fields.
        initArgs()
        initPresenter()
        initView()
    }

    /**
     * Shows the message, reports RESULT_OK with an empty intent and closes the screen.
     * onNetworkFailure routes here as well, so network errors close the screen whatever canRetry
     * says.
     */
    override fun onFailure(message: String?) {
        super.onFailure(message)
        setResult(Activity.RESULT_OK, Intent())
        super.onBackPressed()
    }

    @OnClick
    fun copyPromoCode() {
        // Copies the code as it is displayed, which is the value set from the promo data.
        ClipboardHelper.copyToClipboard(applicationContext, field_promo_code_detail.text.toString())
    }

    override fun onNetworkFailure(message: String?, canRetry: Boolean) {
        onFailure(message)
    }

    /**
     * The web views are configured before loading starts, so content arriving later is drawn with
     * a transparent background.
     */
    private fun initView() {
        changeTitleAppBarText(ContentHelper.getTranslation("promo_code_label_title"))
        setupWebView(text_promo_code_detail_name)
        setupWebView(text_promo_code_detail_description)
        setupWebView(web_detail_code_promo_description)
        loadPromoCodeDetail()
    }

    /**
     * These are intent extra keys and request codes. REQ_CODE_TOP_UP and SETTLEMENT_DONE_ACTIVITY
     * tag the startActivityForResult calls, but onActivityResult never compares requestCode.
     */
    companion object {
        private const val PROMO_CODE = "id.co.obrolia.promo_code"
        private const val PROMO_IMAGE = "id.co.obrolia.promo_image"
        private const val EXTRA_PROMOTION_CODE = "id.co.obrolia.extra_promotion_code"
        private const val EXTRA_PROMOTION_TYPE_CODE = "id.co.obrolia.extra_promotion_type_code"
        private const val EXTRA_PRODUCT = "id.co.obrolia.extra_product"
        private const val EXTRA_TRANSACTION_DONE = "id.co.obrolia.extra_transaction_done"
        private const val EXTRA_SETTLEMENT = "id.co.obrolia.extra_settlement"
        private const val EXTRA_OPEN_TOPUP = "id.co.obrolia.extra_open_topup"
        private const val REQ_CODE_TOP_UP = 107
        private const val SETTLEMENT_DONE_ACTIVITY = 116
    }
}
