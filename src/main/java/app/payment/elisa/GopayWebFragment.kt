/*
 * Shows a payment page in a web view and posts a settlement event to the EventBus once navigation
 * reaches a host containing "obrolia". newInstance packs the URL and settlement data into the
 * fragment arguments. onViewCreated reads them back into fields before the web view is set up. A
 * loading dialog is shown after loading starts and is dismissed by whichever page callback fires
 * first.
 */
package app.payment.elisa

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import domain.event.TransactionSettlementEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import im.delight.android.webview.AdvancedWebView
import kotlinx.android.synthetic.main.fragment_purchase_web_page_gopay.*
import org.greenrobot.eventbus.EventBus

class GopayWebFragment:BaseFragment(), AdvancedWebView.Listener{

    override fun getContentViewResource(): Int = R.layout.fragment_purchase_web_page_gopay

    private var paymentUrl:String? = null
    private var settlementData: TransactionSettlementData? = null

    /**
     * Fills the fields that initView and onPageStarted read, so it has to run before initView.
     */
    private fun initArgs(){
        if(arguments!=null) {
            settlementData = arguments?.getParcelable(settlementKey)
            paymentUrl = arguments?.getString(gopayUrlKey)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView(){
        if(arguments!=null) {
            web_payment.apply {
                webChromeClient = WebChromeClient()
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(View.LAYER_TYPE_NONE, null)
                loadUrl(paymentUrl, true)
                clearCache(true)
                setThirdPartyCookiesEnabled(true)
                setCookiesEnabled(true)
                setMixedContentAllowed(true)
                setDesktopMode(false)
                // Registers this fragment for the page callbacks below, which are the only code
                // here that dismisses the dialog shown a few lines later.
                setListener(activity, this@GopayWebFragment)
            }
            initSwipeRefreshLayout()
            showLoadingDialog()
        }
    }

    override fun onPageFinished(url: String) {
        dismissLoadingDialog()
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {
        dismissLoadingDialog()
        // The match is a substring test on the host, so any host containing "obrolia", including a
        // subdomain, ends the flow, and each such page start posts a new event.
        val uri = Uri.parse(url)
        val host = uri.host

        // Returning to a obrolia page means the payment flow is over
        host?.also {
            if(it.contains("obrolia")){
                EventBus.getDefault().post(TransactionSettlementEvent(settlementData!!))
            }
        }
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        dismissLoadingDialog()
    }

    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {
    }

    override fun onExternalPageRequest(url: String) {
    }

    companion object{
        private var gopayUrlKey = "GOPAY_URL"
        private var settlementKey = "TRANSACTION_SETTLEMENT"

        /**
         * The data may be null; it is stored under its key as-is, and initArgs reads it back into
         * settlementData.
         */
        fun newInstance(url: String, data: TransactionSettlementData?) = GopayWebFragment().apply {
            arguments = Bundle().apply {
                putString(
                    gopayUrlKey,
                    url
                )
                putParcelable(settlementKey, data)
            }
        }

        /**
         * The getters let other code read the same argument keys that newInstance writes.
         */
        fun getGopayUrlKey() = gopayUrlKey

        fun getSettlementKey() = settlementKey
    }
}
