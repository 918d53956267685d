/*
 * Shows one promo code's details in a full-screen dialog. The code comes either ready-made from
 * the caller or after PromoCodePresenter is asked to validate a code of a given type. The factory
 * packs its arguments into a Bundle, and onViewCreated reads them back into fields that set the
 * button states before any data arrives. A shimmer stays visible until onPromoCodeValid fills the
 * text fields and loads the name and rule description as styled HTML into two web views. Using the
 * code, or using it later, closes the dialog and posts an event on the default EventBus.
 */
package id.co.obrolia.page.shop.promo_code.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.promo.RetryListener
import app.promo2.PromoCodePresenter
import app.promo2.PromoCodeView
import butterknife.OnClick
import com.facebook.shimmer.ShimmerFrameLayout
import im.delight.android.webview.AdvancedWebView
import id.co.obrolia.R
import id.co.obrolia.base.BaseDialogFragment
import id.co.obrolia.constants.PromotionCodeType
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.helper.custom_view.TranslationButton
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.setFaded
import org.apache.commons.lang3.StringUtils
import promo.UseLaterEvent
import promo2.PromoCodeUseEvent
import org.greenrobot.eventbus.EventBus

/**
 * Also acts as the PromoCodeView handed to its own presenter, so the presenter's view callbacks
 * land in the overrides below.
 */
class PromoCodeDetailDialogFragment : BaseDialogFragment(), PromoCodeView {

    /**
     * Set only inside initArgs when arguments exist; reading it before that throws, since it is
     * lateinit.
     */
    private lateinit var promotionCode: String
    private var promoCode: PromoCodeResponse.PromoCode? = null
    private var promotionType: PromotionCodeType? = null

    /**
     * True shows the check button and hides the copy button; false does the reverse.
     */
    private var appliedStatus: Boolean = false
    /**
     * Starts as true but is overwritten by initArgs from the Bundle whenever arguments are
     * present.
     */
    private var isEnabledStatus: Boolean = true

    /**
     * Notified first when the user chooses to use the code later, before the event is posted and
     * the dialog closes.
     */
    private var retryListener: RetryListener? = null

    private var presenter: PromoCodePresenter? = null

    /**
     * Each key written here must match the key initArgs reads, or the value comes back as null,
     * empty or false.
     */
    companion object Factory {
        fun newInstance(promotionCode: String,
                        productItem: ProductItemData,
                        type: PromotionCodeType?,
                        appliedStatus: Boolean = false,
                        isEnabledStatus: Boolean = true): PromoCodeDetailDialogFragment {
            val fragment = PromoCodeDetailDialogFragment()
            val bundle = Bundle()

            bundle.putString("id.co.obrolia.extra_promotion_code", promotionCode)
            bundle.putParcelable("id.co.obrolia.extra_product_item", productItem)
            bundle.putSerializable("id.co.obrolia.extra_type_code", type)
            bundle.putBoolean("id.co.obrolia.applied_status_extra", appliedStatus)
            bundle.putBoolean("id.co.obrolia.isenabled_status_extra", isEnabledStatus)

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds a dialog that shows the given promo code directly, with no validation request,
         * because onViewCreated checks promoCode first.
         */
        fun newInstanceWithPromoCode(promoCode: PromoCodeResponse.PromoCode?, autoPromotionCode: String?, appliedStatus: Boolean): PromoCodeDetailDialogFragment {
            val fragment = PromoCodeDetailDialogFragment()
            val bundle = Bundle()

            bundle.putParcelable("id.co.obrolia.extra_promo_code", promoCode)
            bundle.putString("id.co.obrolia.extra_item_id", autoPromotionCode)
            bundle.putBoolean("id.co.obrolia.applied_status_extra", appliedStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Wraps content in a full HTML page whose body style depends on type. For "name" it uses bold
     * 18px white text, at opacity 1.0 if isActive and 0.4 otherwise. For "description" it uses
     * regular 16px grey text with line-height 1.5. Any other type, such as the "ruleDescription"
     * passed by onPromoCodeValid, gets line-height 1.8.
     */
    private fun buildHtml(content: String, type: String, isActive: Boolean): String{
        // Rename inline colour properties so they no longer override the stylesheet below
        val bgColorTag = Regex("background-color").replace(content, "background-color-x")
        // Every "color" is renamed, so style="color:red" becomes style="color-x:red" and
        // background-color ends up as background-color-x-x. Neither is a real property, so only
        // the !important body rules set the colours.
        val finalContent = Regex("color").replace(bgColorTag, "color-x")

        return "<html><head><style type=\"text/css\">" +
                "@font-face { font-family: \"bold\"; src: url(\"montserrat_bold.otf\");}" +
                "@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}" +
                "body { " +
                ( if(type == "name") "font-family: \"bold\" !important; font-size: 18px !important; color: #ffffff !important; line-height: 1.44;"+ (if(isActive) "opacity: 1.0 !important;" else "opacity: 0.4 !important;") else ( if(type == "description" ) "font-family: \"regular\" !important; font-size: 16px !important; opacity: 1.0 !important; color: #b4b4c0 !important;  line-height: 1.5 !important;" else "font-family: \"regular\" !important; font-size: 16px !important; opacity: 1.0 !important; color: #b4b4c0 !important;  line-height: 1.8 !important;") ) + " " +
                "font-weight: 400 !important; text-align: left !important;" +
                "}" +
                "img { width: 100%; height: auto; } " +
                "table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } " +
                "iframe { width: 100% !important; height: 250px !important; }" +
                "</style></head>" +
                "<body>" +
                finalContent +
                "</body></html>"
    }

    /**
     * Both web views get the same setup; a transparent background lets the dialog's own background
     * show behind the HTML.
     */
    private fun setupWebView(webView: AdvancedWebView?){
        webView?.webChromeClient = WebChromeClient()
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.setLayerType(View.LAYER_TYPE_NONE, null)
        webView?.clearCache(true)
    }

    /**
     * Expects the arguments written by newInstance. A missing promotion code reads as empty, and
     * a missing type reads as null.
     */
    private fun initArgs() {
        if(arguments != null){
            promotionCode = arguments?.getString("id.co.obrolia.extra_promotion_code") ?: ""
            promoCode = arguments?.getParcelable("id.co.obrolia.extra_promo_code")
            promotionType = arguments?.getSerializable("id.co.obrolia.extra_type_code") as PromotionCodeType?
            appliedStatus = arguments?.getBoolean("id.co.obrolia.applied_status_extra", false)!!
            isEnabledStatus = arguments?.getBoolean("id.co.obrolia.isenabled_status_extra")!!
        }
    }

    /**
     * Must run before onViewCreated reaches requestValidation, or presenter is still null and the
     * safe call does nothing.
     */
    private fun initPresenter() {
        presenter = PromoCodePresenter(this)
    }

    /**
     * Reads isEnabledStatus and appliedStatus, so it has to run after initArgs.
     */
    private fun initView() {
        val nameWebView = requireView().findViewById<AdvancedWebView>(R.id.text_promo_code_detail_name)
        val descWebView = requireView().findViewById<AdvancedWebView>(R.id.web_detail_code_promo_description)
        val promoCodeTextView = requireView().findViewById<TextView>(R.id.field_promo_code_detail)
        val checkButton = requireView().findViewById<TranslationButton>(R.id.button_promo_code_detail_check)
        val useButton = requireView().findViewById<TranslationButton>(R.id.button_promo_code_detail_copy)

        setupWebView(nameWebView)
        setupWebView(descWebView)

        // When disabled, the code can't be selected and both action buttons reject taps, whichever
        // of them is visible.
        promoCodeTextView.setTextIsSelectable(isEnabledStatus)
        checkButton.isEnabled = isEnabledStatus
        useButton.isEnabled = isEnabledStatus

        if (appliedStatus) {
            requireView().findViewById<TranslationButton>(R.id.button_promo_code_detail_check).visibility = View.VISIBLE
            requireView().findViewById<TranslationButton>(R.id.button_promo_code_detail_copy).visibility = View.GONE
        } else {
            requireView().findViewById<TranslationButton>(R.id.button_promo_code_detail_check).visibility = View.GONE
            requireView().findViewById<TranslationButton>(R.id.button_promo_code_detail_copy).visibility = View.VISIBLE
        }

        // The shimmer covers the content until onPromoCodeValid hides it and shows the content
        // layout.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_promo_apply_loading).visibility = View.VISIBLE
    }

    /**
     * An empty message is replaced by the translated generic retry text before it goes to the base
     * class's onFailure.
     */
    override fun showPromoCodeError(message: String) {
        if (null == message || message.isEmpty()) {
            super.onFailure(getTranslation("error_something_retry"))
        } else {
            super.onFailure(message)
        }
    }

    /**
     * FullDialog is applied before the dialog is created, and STYLE_NO_TITLE removes the title
     * bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullDialog)
    }

    /**
     * The presenter outlives the view, so it is cleared both here and in onDestroyView.
     */
    override fun onDestroy() {
        presenter?.clearDisposables()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter?.clearDisposables()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the fields must be filled before initView uses them, and the
        // presenter must exist before requestValidation.
        initArgs()
        initPresenter()
        initView()

        // A promo code passed in (newInstanceWithPromoCode) is shown as it is. Otherwise, with no
        // usable type, no validation is requested: the dialog goes to the use-later path and closes.
        if (promoCode != null) {
            onPromoCodeValid(promoCode)
        } else if (promotionType == null || promotionType == PromotionCodeType.UNKNOWN) {
            useLater()
        } else {
            requestValidation(promotionCode, promotionType!!)
        }
    }

    @OnClick
    fun close() {
        dismiss()
    }

    /**
     * Fades the shimmer in or out; the safe call on view skips this when the view is already gone.
     */
    override fun showPromoCodeLoading(loading: Boolean) {
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_promo_apply_loading).setFaded(loading)
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_dialog_promo_code_detail
    }

    /**
     * Dismisses first, then posts the code read in initArgs so that whoever is subscribed can
     * apply it.
     */
    @OnClick
    fun useCode() {
        dismiss()
        EventBus.getDefault().post(PromoCodeUseEvent(promotionCode))
    }

    /**
     * Also runs straight from onViewCreated when there is no usable type, so the listener has to
     * be set before the dialog's view is created.
     */
    @OnClick
    fun useLater() {
        if (retryListener != null)
            retryListener!!.onRetry()
        EventBus.getDefault().post(UseLaterEvent())
        dismiss()
    }

    /**
     * With a null promoCode, only the loading and content visibility change and every field keeps
     * its layout default.
     */
    override fun onPromoCodeValid(promoCode: PromoCodeResponse.PromoCode?) {
        val promoContentLoading = view?.findViewById<FrameLayout>(R.id.shimmer_promo_apply_loading)
        promoContentLoading?.visibility = View.GONE

        val promoContent = view?.findViewById<ConstraintLayout>(R.id.constraint_promo_code_content)
        promoContent?.visibility = View.VISIBLE

        if (promoCode != null) {
            view?.findViewById<TextView>(R.id.field_promo_code_detail)?.let { promoCodeTextView ->
                promoCodeTextView.text = promoCode.promotionCode
            }

            view?.findViewById<TextView>(R.id.text_promo_code_detail_period_date)?.let { periodDate ->
                periodDate.text = getString(R.string.promo_code_label_period_date, DateFormatter.formatDayShortMonthYear(promoCode.detailPromotion?.startDate!!), DateFormatter.formatDayShortMonthYear(promoCode.detailPromotion?.endDate!!))
            }

            if(promoCode.detailContentPromotion != null){
                // Only the "name" and "ruleDescription" keys are shown and all other keys are
                // ignored. If a key repeats, each entry reloads the same web view, so the last one
                // stays.
                promoCode.detailContentPromotion?.data?.forEach { data ->
                    when (data.key) {
                        "name" -> {
                            // The asset base URL lets the font-face urls in buildHtml resolve to
                            // files in the app's assets folder.
                            view?.findViewById<AdvancedWebView>(R.id.text_promo_code_detail_name)?.let { promoName ->
                                promoName.loadDataWithBaseURL("file:///android_asset/", buildHtml(data.value?: "", "name", true), "text/html", "utf-8", null)
                            }
                        }
                        "ruleDescription" -> {
                            view?.findViewById<AdvancedWebView>(R.id.web_detail_code_promo_description)?.let { promoDescription ->
                                promoDescription.loadDataWithBaseURL("file:///android_asset/", buildHtml(data.value?: "", "ruleDescription", true), "text/html", "utf-8", null)
                            }
                        }
                    }
                }
            }

            // StringUtils.isNotEmpty is false for both null and "", so either case shows "-".
            view?.findViewById<TextView>(R.id.text_promo_code_detail_transaction_min_value)?.let { minTransaction ->
                minTransaction.text = if (StringUtils.isNotEmpty(promoCode.detailPromotion?.minTransaction)) promoCode.detailPromotion?.minTransaction else "-"
            }
        }
    }

    /**
     * Call this before showing the dialog, because useLater may fire during onViewCreated.
     */
    fun setRetryListener(retryListener: RetryListener?) {
        this.retryListener = retryListener
    }

    /**
     * The presenter was built with this fragment as its PromoCodeView, so the outcome of the check
     * comes back through the overrides in this class.
     */
    private fun requestValidation(code: String, type: PromotionCodeType) {
        presenter?.validatePromoCode(code, type)
    }
}
