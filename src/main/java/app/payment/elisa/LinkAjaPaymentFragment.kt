/*
 * Shows a web payment page for a purchase and, once the page redirects to a result path, polls the
 * transaction status until an outcome arrives or time runs out. After injection the fragment
 * attaches PaymentWebPresenter, reads the PurchaseRequest and sets up the web view, then asks the
 * presenter to open the page, whose URL comes back through loadUrl. handleRedirect stores the
 * redirect's query parameters, hides the web view and starts a CountDownTimer whose ticks call
 * presenter.sendRequest with those values. The onPaymentFinished and onPaymentAborted callbacks
 * stop the timer and post BelbeRelEvent.
 */
package app.payment.elisa

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebChromeClient
import app.binding.PaymentWebPageBinding
import app.fragment.BindingFragment
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import im.delight.android.webview.AdvancedWebView
import javax.inject.Inject
import belberel.BelbeRelEvent

class LinkAjaPaymentFragment : BindingFragment<PaymentWebPageBinding>(), AdvancedWebView.Listener, PaymentStatusListener {

    @Inject
    lateinit var presenter: PaymentWebPresenter

    private var purchaseRequest: PurchaseRequest? = null
    private var trxId: String? = null
    private var receiptNumber: String? = null
    private var refNum: String? = null
    private var src: String? = null
    private var reviewId: String? = null
    private var statusTimer: CountDownTimer? = null
    private var isPaymentDone: Boolean = false

    private fun startStatusPolling() {
        // Cancelling any running timer first keeps repeated redirects from starting parallel
        // pollers.
        statusTimer?.cancel()
        // Read as milliseconds, the unit CountDownTimer takes.
        val timerDuration = BaseConfig.timerCheckStatusTransaction().toLong()
        // Ticks every 5000 ms, so a 30000 ms duration sends a status request about every 5 seconds
        // until about 30 seconds have passed.
        statusTimer = object : CountDownTimer(timerDuration, 5000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Sends the values captured by handleRedirect; any of them may be null.
                presenter.sendRequest(trxId, receiptNumber, refNum, src)
            }

            override fun onFinish() {
                // Running out reports no result; it only clears the loading dialog.
                dismissLoadingDialog()
            }
        }.start()
    }

    override fun inflateBinding(): PaymentWebPageBinding {
        return PaymentWebPageBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initArgs()
        initView()
        showLoadingDialog()
        loadPaymentPage()
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
        dismissLoadingDialog()
    }

    // A redirect to one of these result paths starts polling the transaction status
    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        val uri: Uri? = Uri.parse(url)
        when {
            uri != null -> {
                // Segment counts differ from the Elisa screen: the congrats path has a fourth
                // segment that is not checked, and the review path needs five segments with the
                // fourth equal to reviewId, e.g. /purchase/linkaja/review/<reviewId>/<any>.
                when (uri.pathSegments.size) {
                    4 -> {
                        when {
                            (uri.pathSegments[0] == "top-up") &&
                                (uri.pathSegments[1] == "linkaja") &&
                                (uri.pathSegments[2] == "congrats") -> {
                                handleRedirect(uri)
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    5 -> {
                        when {
                            (uri.pathSegments[0] == "purchase") &&
                                (uri.pathSegments[1] == "linkaja") &&
                                (uri.pathSegments[2] == "review") &&
                                uri.pathSegments[3] == reviewId -> {
                                handleRedirect(uri)
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun isEventEnabled(): Boolean {
        return isPaymentDone
    }

    override fun onPageFinished(url: String?) {
        dismissLoadingDialog()
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        dismissLoadingDialog()
    }

    override fun onExternalPageRequest(url: String?) {
        dismissLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the web view receive results of activities it started.
        binding?.webPayment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The timer is stopped first so no tick calls the presenter after it detaches.
        statusTimer?.cancel()
        binding?.webPayment?.destroy()
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        loadData()
        binding?.webPayment?.reload()
    }

    override fun onResume() {
        super.onResume()
        binding?.webPayment?.onResume()
    }

    override fun onPaymentAborted() {
        statusTimer?.cancel()
        dismissLoadingDialog()
        // Aborted and finished take the same steps, so this event alone does not tell them apart.
        EventDispatcher.getDefault().post(BelbeRelEvent())
    }

    override fun onPaymentFinished() {
        statusTimer?.cancel()
        dismissLoadingDialog()
        EventDispatcher.getDefault().post(BelbeRelEvent())
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    private fun setupWebView() {
        binding?.webPayment?.setWebChromeClient(WebChromeClient())
        binding?.webPayment?.setBackgroundColor(0)
        binding?.webPayment?.clearCache(true)
        binding?.webPayment?.setThirdPartyCookiesEnabled(true)
        binding?.webPayment?.setCookiesEnabled(true)
        binding?.webPayment?.setMixedContentAllowed(true)
        binding?.webPayment?.setDesktopMode(false)
        binding?.webPayment?.setListener(requireActivity(), this)
    }

    private fun handleRedirect(uri: Uri) {
        trxId = uri.getQueryParameter("trxId")
        receiptNumber = uri.getQueryParameter("receiptNumber")
        refNum = uri.getQueryParameter("refNum")
        src = uri.getQueryParameter("src")
        dismissLoadingDialog()
        // Polling starts only after the query values are stored, since every tick reads them.
        startStatusPolling()
        binding?.webPayment?.setVisibility(View.GONE)
    }

    private fun initArgs() {
        purchaseRequest = arguments?.getParcelable("id.co.obrolia.extra_purchase")
    }

    private fun initView() {
        setRefreshLayout(binding?.swipeContainer)
        setupWebView()
    }

    private fun loadPaymentPage() {
        presenter.openLinkAja(purchaseRequest?.paymentMethod, purchaseRequest?.transactionSettlement)
    }

    override fun loadUrl(url: String) {
        binding?.webPayment?.loadUrl(url, true)
    }

    companion object {

        fun newInstance(purchase: PurchaseRequest): LinkAjaPaymentFragment {
            return LinkAjaPaymentFragment().apply {
                // The key must match initArgs and differs from the key ElisaPaymentFragment uses.
                arguments = Bundle().apply { putParcelable("id.co.obrolia.extra_purchase", purchase) }
            }
        }
    }
}
