/*
 * Shows a web payment page for the purchase passed in the arguments and reports completion to the
 * rest of the app over the event bus. On view creation the fragment injects and attaches
 * ElisaPaymentPresenter, reads the PurchaseRequest, sets up the AdvancedWebView with itself as
 * listener, and asks the presenter for the URL, which comes back through loadUrl. When the page
 * starts loading one of the recognised result paths, onPaymentCompleted posts a
 * TransactionSettlementEvent and hides the web view. For the QRIS_NUON type, page downloads first
 * pass a storage permission check, which may hold the download in pendingDownload until the
 * permission result arrives.
 */
package app.payment.elisa

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PaymentWebPageBinding
import app.common.toast.ToastHelper
import app.fragment.BindingFragment
import domain.event.TransactionSettlementEvent
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.helper.view.ImageDownloader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.PermissionHelper
import im.delight.android.webview.AdvancedWebView
import javax.inject.Inject
import events.PermissionDeniedEvent

class ElisaPaymentFragment : BindingFragment<PaymentWebPageBinding>(), AdvancedWebView.Listener, PaymentView {

    @Inject
    lateinit var presenter: ElisaPaymentPresenter

    private var purchaseRequest: PurchaseRequest? = null
    private var trxId: String? = null
    private var paymentPending: Boolean = false
    private var tournamentId: String? = null
    /**
     * Download held while the storage permission prompt is open, then run or dropped in
     * onPermissionResult; a second request before the result replaces it.
     */
    private var pendingDownload: (() -> Unit)? = null

    /**
     * Registered as a property initializer because an activity result launcher must be registered
     * before the fragment is created.
     */
    private val onRequestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPermissionResult(it)
    }

    override fun inflateBinding(): PaymentWebPageBinding {
        return PaymentWebPageBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so presenter is set before initPresenter. The order below matters:
        // the presenter is attached before loadPaymentPage so its loadUrl reaches this view, and
        // initArgs runs before initView because setupWebView branches on the purchase's payment
        // type.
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
        // Only QRIS_NUON pages can save a file; other types ignore the download.
        when (purchaseRequest?.paymentMethod?.type) {
            PaymentMethod.QRIS_NUON -> {
                withStoragePermission {
                    ImageDownloader.downloadFile(
                        requireContext(),
                        url,
                        mimeType,
                        userAgent,
                        contentDisposition
                    )
                }
            }
            else -> {
                // do nothing
            }
        }
        // Runs straight after the request, even while a permission prompt is still open.
        dismissLoadingDialog()
    }

    // The payment is complete once the web page redirects to one of these result paths
    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        val uri: Uri? = Uri.parse(url)
        when {
            uri != null -> {
                // Matching is by segment count first, then by exact segment text. For example
                // /top-up/elisa/congrats?trxId=7 has three segments and completes, while
                // /purchase/elisa/review/<slug> completes only when the last segment equals
                // tournamentId, so a null tournamentId never matches.
                when (uri.pathSegments.size) {
                    4 -> {
                        when {
                            // The fourth segment is not checked on this congrats path.
                            uri.pathSegments[0] == "top-up" &&
                                uri.pathSegments[1] == "linkaja-elisa" &&
                                uri.pathSegments[2] == "congrats" -> {
                                onPaymentCompleted(uri)
                            }
                            uri.pathSegments[0] == "purchase" &&
                                uri.pathSegments[1] == "elisa" &&
                                uri.pathSegments[2] == "review" &&
                                uri.pathSegments[3] == tournamentId -> {
                                onPaymentCompleted(uri)
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                    3 -> {
                        when {
                            uri.pathSegments[0] == "top-up" &&
                                uri.pathSegments[1] == "elisa" &&
                                uri.pathSegments[2] == "congrats" -> {
                                onPaymentCompleted(uri)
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
        return paymentPending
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

    override fun onDestroy() {
        binding?.webPayment?.destroy()
        // The web view is destroyed before the presenter detaches and the base class finishes
        // tearing down.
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

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    private fun setupWebView() {
        when (purchaseRequest?.paymentMethod?.type) {
            PaymentMethod.QRIS_NUON -> {
                binding?.webPayment?.setWebChromeClient(WebChromeClient())
            }
            else -> {
                // 0 is a fully transparent ARGB colour, so the page is drawn over the fragment's
                // own background.
                binding?.webPayment?.setBackgroundColor(0)
                binding?.webPayment?.setWebChromeClient(WebChromeClient())
            }
        }
        binding?.webPayment?.clearCache(true)
        binding?.webPayment?.setThirdPartyCookiesEnabled(true)
        binding?.webPayment?.setCookiesEnabled(true)
        binding?.webPayment?.setMixedContentAllowed(true)
        binding?.webPayment?.setDesktopMode(false)
        // Without this listener, page start, finish, error and download callbacks would not reach
        // this fragment.
        binding?.webPayment?.setListener(requireActivity(), this)
    }

    private fun onPaymentCompleted(uri: Uri) {
        // Null when the redirect carries no trxId query parameter.
        trxId = uri.getQueryParameter("trxId")
        val settlement = purchaseRequest?.transactionSettlement
        // The non-null assertion requires the purchase request to carry a transactionSettlement;
        // otherwise this throws NullPointerException.
        EventDispatcher.getDefault().post(TransactionSettlementEvent(settlement!!))
        binding?.webPayment?.setVisibility(View.GONE)
    }

    private fun initArgs() {
        purchaseRequest = arguments?.getParcelable("id.co.obrolia.extra_purchase_elisa")
        // The tournament slug is what the review redirect path is compared against.
        tournamentId = purchaseRequest?.tournament?.slug
    }

    private fun initView() {
        setRefreshLayout(binding?.swipeContainer)
        setupWebView()
    }

    private fun onPermissionResult(resultRegister: Map<String, Boolean>) {
        when {
            // An empty result leaves pendingDownload untouched and shows nothing.
            resultRegister.isNotEmpty() -> {
                resultRegister.values.forEach {
                    when (it) {
                        false -> {
                            // One denied permission is enough to post PermissionDeniedEvent, warn
                            // the user and drop the held download; the return skips the remaining
                            // entries.
                            EventDispatcher.getDefault().post(PermissionDeniedEvent())
                            ToastHelper.showToast(
                                requireContext(),
                                ToastType.ERROR,
                                ContentHelper.getTranslation("permission_message_denied"), 0
                            )
                            pendingDownload = null
                            return
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
                // Cleared before invoking, so the same download cannot run twice.
                val download = pendingDownload
                pendingDownload = null
                download?.invoke()
            }
        }
    }

    private fun withStoragePermission(onDownload: () -> Unit) {
        val writeExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val readExternal = Manifest.permission.READ_EXTERNAL_STORAGE
        // Write and read storage must both be granted already for the download to run at once.
        if (PermissionHelper.hasPermission(requireContext(), writeExternal) &&
            PermissionHelper.hasPermission(requireContext(), readExternal)
        ) {
            onDownload()
        } else {
            pendingDownload = onDownload
            onRequestPermissionLauncher.launch(arrayOf(writeExternal, readExternal))
        }
    }

    private fun loadPaymentPage() {
        presenter.showPaymentUrl(purchaseRequest?.paymentMethod, purchaseRequest?.transactionSettlement)
    }

    override fun loadUrl(url: String) {
        binding?.webPayment?.loadUrl(url, true)
    }

    companion object {
        fun newInstance(purchase: PurchaseRequest): ElisaPaymentFragment {
            return ElisaPaymentFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in initArgs.
                    putParcelable("id.co.obrolia.extra_purchase_elisa", purchase)
                }
            }
        }
    }
}
