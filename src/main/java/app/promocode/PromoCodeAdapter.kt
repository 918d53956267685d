/*
 * Binds a list of promo code models to recycler rows, inflating a promo layout for view type 100
 * and a load-more layout for any other type. For each promo row, bindPromoCode fills in the code,
 * period and minimum transaction, loads HTML name and prize text into two web views styled by
 * buildPromoHtml, and computes one enabled flag that drives every view in the row. Taps on the
 * detail label and use button go to the optional listener, and detail taps also post a
 * PromoDetailClickEvent on the default EventBus. removeLoadMore drops the first item whose view
 * type is 404.
 */
package app.promocode

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.TextView
import app.promo.PromoCodeActionListener
import id.co.obrolia.R.id as ViewIds
import viewholder.SecondaryViewHolder
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.helper.custom_view.TranslationButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.page.shop.promo_code.model.PromoCodeModel
import im.delight.android.webview.AdvancedWebView
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import promo.PromoDetailClickEvent

class PromoCodeAdapter(private val context: Context, activity: Activity): BaseAdapter<PromoCodeModel, SecondaryViewHolder>() {

    /**
     * Optional; when null, taps on use do nothing and detail taps only post the EventBus event.
     */
    var listener: PromoCodeActionListener? = null
    /**
     * Only read in the enabled check, for promos with isMustLogin equal to 1.
     */
    private val sessionHelper: CredentialManager = CredentialManager(activity)

    /**
     * Because of the safe call, a null listener skips the whole call, including the non-null
     * assertion on the argument.
     */
    private fun onUseClick(promoCode: PromoCodeResponse.PromoCode?, view: View?) {
        listener?.onPromoCodeApplied(promoCode!!)
    }

    private fun onDetailClick(promoCode: PromoCodeResponse.PromoCode?, isEnabled: Boolean, view: View?) {
        listener?.onPromoCodeDetail(promoCode!!)
        // Posted whether or not a listener is set, carrying the flag computed when the row was
        // bound.
        EventBus.getDefault().post(PromoDetailClickEvent(promoCode, isEnabled))
    }

    /**
     * Runs on each bind for both web views; the transparent background lets the row show behind
     * the white text set in buildPromoHtml, and clearCache(true) also clears disk files.
     */
    private fun setupWebView(view: AdvancedWebView?) {
        view?.webChromeClient = WebChromeClient()
        view?.setBackgroundColor(Color.TRANSPARENT)
        view?.setLayerType(View.LAYER_TYPE_NONE, null)
        view?.clearCache(true)
    }

    /**
     * Wraps content in a full HTML page. Only colour properties inside style attributes are
     * renamed, e.g. style="color: red; border-color: blue" becomes style="color-x: red;
     * border-color: blue", because the lookbehind rejects a colour name preceded by a hyphen or
     * word character; the unknown color-x is ignored, so the body's white applies.
     */
    private fun buildPromoHtml(content: String, textType: String, isEnabled: Boolean): String {
        // Renames inline colour properties in the content so the stylesheet below takes effect
        val convertedDataHex = content
            .replace("style\\s*=\\s*(\"[^\"]*\"|'[^']*')".toRegex()) { style ->
                style.value.replace("(?<![\\w-])(background-)?color(?=\\s*:)".toRegex()) { "${it.value}-x" }
            }
        val resourceStyle = "<html><head><style type=\"text/css\">@font-face { font-family: \"bold\"; src: url(\"montserrat_bold.otf\");}@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}body { " +
                when {
                    // Only the "name" text depends on isEnabled, which callers pass as isEligible
                    // == "1" alone, not the full row flag; any other textType gets 12px regular at
                    // full opacity.
                    textType == "name" -> "font-family: \"bold\" !important; font-size: 16px !important; ${if (isEnabled) "opacity: 1.0 !important;" else "opacity: 0.4 !important;"}"
                    else -> "font-family: \"regular\" !important; font-size: 12px !important; opacity: 1.0 !important;"
                }
        // Styles shared by both text types: white left-aligned text, images scaled to full width,
        // bordered tables, and iframes fixed at 250px high.
        val resourceStyleContinue = " color: #ffffff !important; font-weight: 400 !important; text-align: left !important; line-height: 1.6 !important; }img { width: 100%; height: auto; } table { border: 1px solid #b4b4c0 !important; } th, td { border: 1px solid #b4b4c0 !important; } iframe { width: 100% !important; height: 250px !important; }</style></head><body>$convertedDataHex</body></html>"
        return "$resourceStyle$resourceStyleContinue"
    }

    private fun bindPromoCode(holder: SecondaryViewHolder, promoCode: PromoCodeResponse.PromoCode?) {
        val itemView = holder.itemView

        itemView.findViewById<TextView>(ViewIds.field_promo_list_code).text = promoCode?.promotionCode
        // Both dates are asserted non-null before formatting and are inserted into the period
        // string resource.
        itemView.findViewById<TextView>(ViewIds.text_promo_list_period_date).text = itemView.context?.getString(
            R.string.promo_code_label_period_date,
            DateFormatter.formatDayShortMonthYear(promoCode?.detailPromotion?.startDate!!),
            DateFormatter.formatDayShortMonthYear(promoCode?.detailPromotion?.endDate!!)
        )
        setupWebView(itemView.findViewById(ViewIds.text_promo_list_title))
        setupWebView(itemView.findViewById(ViewIds.text_promo_list_disabled))
        val detailContentPromotion = promoCode?.detailContentPromotion
        // Key "name" goes to the title web view and "prizeDescription" to the second web view;
        // other keys are ignored, a repeated key reloads so the last one wins, and a null value
        // loads an empty body.
        detailContentPromotion?.data?.forEach { dataContent ->
            if (dataContent.key == "name") itemView.findViewById<AdvancedWebView>(
                ViewIds.text_promo_list_title).loadDataWithBaseURL(
                    "file:///android_asset/",
                    buildPromoHtml(dataContent.value ?: "", "name", promoCode?.isEligible.equals("1")),
                    "text/html",
                    "utf-8",
                    null
            )
            if (dataContent.key == "prizeDescription") itemView.findViewById<AdvancedWebView>(
                ViewIds.text_promo_list_disabled).loadDataWithBaseURL(
                    "file:///android_asset/",
                    buildPromoHtml(dataContent.value ?: "", "prizeDescription", promoCode?.isEligible.equals("1")),
                    "text/html",
                    "utf-8",
                    null
            )
        }
        // StringUtils.isNotEmpty is false for both null and "", so either case shows "-".
        itemView.findViewById<TextView>(ViewIds.text_promo_list_transaction_min_value).text = if (StringUtils.isNotEmpty(promoCode?.detailPromotion?.minTransaction)) promoCode?.detailPromotion?.minTransaction else "-"

        // All parts must hold: isEligible "1", isEligibleChannel "1", and isMustLogin 0, or 1 with
        // a valid session. For example, "1", "1", 1 with no session gives false, and an
        // isMustLogin of 2 always gives false.
        val isEnabled = promoCode?.isEligible.equals("1") && promoCode?.isEligibleChannel.equals("1") && ((promoCode?.isMustLogin == 1 && sessionHelper.hasValidSession()!!) || promoCode?.isMustLogin == 0)

        // The same flag goes to all eight views; a disabled button receives no click, so
        // onUseClick only fires for enabled rows.
        itemView.findViewById<AdvancedWebView>(ViewIds.text_promo_list_title).isEnabled = isEnabled
        itemView.findViewById<TextView>(ViewIds.field_promo_list_code).isEnabled = isEnabled
        itemView.findViewById<TranslationButton>(ViewIds.button_promo_list_use).isEnabled = isEnabled
        itemView.findViewById<TextView>(ViewIds.text_promo_list_transaction_min_value).isEnabled = isEnabled
        itemView.findViewById<TextView>(ViewIds.text_promo_list_period_date).isEnabled = isEnabled
        itemView.findViewById<View>(ViewIds.bg_promo_list_code).isEnabled = isEnabled
        itemView.findViewById<TranslationTextView>(ViewIds.label_promo_list_period).isEnabled = isEnabled
        itemView.findViewById<TranslationTextView>(ViewIds.label_promo_list_transaction_min).isEnabled = isEnabled

        // The prize description web view appears only when the row is disabled.
        itemView.findViewById<AdvancedWebView>(ViewIds.text_promo_list_disabled).visibility = if (isEnabled) View.GONE else View.VISIBLE

        // Listeners are set again on each bind, so a recycled row captures the current promo and
        // flag instead of keeping old ones.
        itemView.findViewById<TranslationTextView>(ViewIds.label_promo_list_detail).setOnClickListener { view -> onDetailClick(promoCode, isEnabled, view) }
        itemView.findViewById<TranslationButton>(ViewIds.button_promo_list_use).setOnClickListener { view -> onUseClick(promoCode, view) }
    }

    // View type 100 is a promo code item, 404 the load-more item
    override fun onBindViewHolder(holder: SecondaryViewHolder, i: Int) {
        // Other types, such as the 404 load-more item, bind nothing.
        when(getItemViewType(i)) {
            100 -> bindPromoCode(holder, getContent(i).promoCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SecondaryViewHolder {
        val view: View

        // Any type other than 100 gets the load-more layout.
        view = when (i) {
            100 -> LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_promo, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_load_more, parent, false)
        }

        return SecondaryViewHolder(view)
    }

    override fun getItemViewType(i: Int): Int {
        return getContent(i).itemViewType
    }

    /**
     * Linear scan that removes only the first 404 item; if none is found, the list is left
     * unchanged.
     */
    override fun removeLoadMore() {
        var indexOfLoadMoreItem = -1
        for (position in 0 until itemCount) {
            if (getContent(position).itemViewType == 404) {
                indexOfLoadMoreItem = position
                break
            }
        }
        if (indexOfLoadMoreItem != -1) remove(indexOfLoadMoreItem)
    }
}
