/*
 * Lists the tickets a player can buy for one tournament and turns the chosen ticket into an
 * invoice. newInstance packs a PurchaseRequest and two mode flags into the arguments.
 * onViewCreated reads them, attaches the presenter, builds the adapter and asks the presenter to
 * load each join or offline-ticket item. Each loaded product arrives through showProduct and is
 * appended to the list. A ProductEvent from the adapter records the chosen product, item and
 * payment channels and then calls requestInvoice. When that succeeds, navigateToPayment passes the
 * result on, and failures appear as warning toasts.
 */
package inject.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.EsportJoinTournamentTicketBinding
import app.fragment.BindingFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import app.tournament.invoice.ProductEvent
import app.tournament.invoice.SubmitInvoiceEvent
import javax.inject.Inject
import app.common.toast.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class JoinPaidTournamentFragment : BindingFragment<EsportJoinTournamentTicketBinding>(),
    TournamentView {
    @Inject
    lateinit var presenter: JoinPaidTournamentPresenter
    private lateinit var joinPaidTournamentAdapter: JoinPaidTournamentAdapter
    /**
     * isEventEnabled returns this value.
     */
    private var backEnabled = true
    /**
     * Set only by doSubmitInvoiceMethod. navigateToPayment reads it, and that runs after an
     * invoice request started from the same event.
     */
    private lateinit var productData: TournamentProductData
    /**
     * Stays empty until a product is chosen. It is then sent with the invoice in
     * SubmitInvoiceEvent.
     */
    private var paymentChannels: List<String> = emptyList()
    private var tournamentId: String? = null
    private var itemCode: String? = null
    private var purchaseRequest: PurchaseRequest? = null
    private var purchaseCode: String? = null
    private var paymentType: String? = null
    private var isJoinTournament: Boolean = false
    private var isOfflineTicketTournament: Boolean = false

    /**
     * Join mode sends paymentType "join" and offline mode sends "ticket"; both use the tournament
     * slug as the purchase code, and join takes precedence if both flags are set. If neither flag
     * is set, both values stay null and the presenter returns without a request because the
     * purchase code is empty.
     */
    private fun requestInvoice() {
        if (isJoinTournament) {
            paymentType = "join"
            purchaseCode = purchaseRequest?.tournament?.slug
        } else if (isOfflineTicketTournament) {
            paymentType = "ticket"
            purchaseCode = purchaseRequest?.tournament?.slug
        }
        presenter.submitInvoice(purchaseCode, paymentType, tournamentId, itemCode,
            purchaseRequest?.tournamentMemberId)
    }

    /**
     * Uses the same precedence as requestInvoice: join items first, offline ticket items only when
     * join mode is off.
     */
    private fun loadTicketsByType() {
        if (isJoinTournament) {
            addJoinTickets()
        } else if (isOfflineTicketTournament) {
            addOfflineTickets()
        }
    }

    private fun addJoinTickets() {
        // Sends one presenter request per join item, and each successful response adds one row
        // through showProduct.
        purchaseRequest?.tournament?.joinItems?.forEach { items ->
            presenter.loadProduct(items.productId, items.itemId)
        }
    }

    private fun addOfflineTickets() {
        purchaseRequest?.tournament?.ticketItems?.forEach { items ->
            presenter.loadProduct(items.productId, items.itemId)
        }
    }

    /**
     * Builds the adapter with the hosting activity and a vertical linear layout, and keeps a
     * reference so that showProduct can add rows later.
     */
    private fun initAdapter() {
        binding?.run {
            val productAdapter = JoinPaidTournamentAdapter(requireActivity())
            listTicket.run {
                layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
                adapter = productAdapter
            }
            this@JoinPaidTournamentFragment.joinPaidTournamentAdapter = productAdapter
        }
    }

    /**
     * All the generic failure callbacks show the same translated "error_something_retry" warning
     * toast.
     */
    override fun showInvalidPaymentChannel() {
        ToastHelper.showToast(context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            Toast.LENGTH_SHORT)
    }

    override fun showInvoiceError() {
        ToastHelper.showToast(context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            Toast.LENGTH_SHORT)
    }

    override fun showGenericError() {
        ToastHelper.showToast(context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            Toast.LENGTH_SHORT)
    }

    /**
     * Receives the ProductEvent the adapter posts when a ticket row or its buy button is tapped.
     */
    @Subscribe
    fun doSubmitInvoiceMethod(event: ProductEvent) {
        productData = event.product
        // The product id is passed to the presenter's productId parameter, and the nested item id
        // becomes itemId.
        tournamentId = event.product.id
        itemCode = event.product.item.id

        purchaseRequest?.tournament?.run {
            // The payment channels come from the join item at the tapped row's adapter position.
            paymentChannels = joinItems[event.position].paymentChannels
        }

        requestInvoice()
    }

    override fun showProductError() {
        ToastHelper.showToast(context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            Toast.LENGTH_SHORT)
    }

    /**
     * Shows the loading dialog while the presenter reports true and dismisses it when it reports
     * false.
     */
    override fun setLoadingVisible(showing: Boolean) {
        if (showing) {
            showLoadingDialog()
        } else if (!showing) {
            dismissLoadingDialog()
        }
    }

    override fun showProductErrorMessage(errorMessage: String?) {
        ToastHelper.showToast(context,
            ToastType.WARNING,
            errorMessage ?: ContentHelper.getTranslation("error_something_retry"),
            Toast.LENGTH_SHORT)
    }

    override fun showInvoiceErrorMessage(errorMessage: String) {
        ToastHelper.showToast(context,
            ToastType.WARNING,
            errorMessage,
            Toast.LENGTH_SHORT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is set before the base fragment's
        // creation code runs.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching when the view is destroyed stops presenter callbacks and cancels a pending
        // invoice while the fragment has no view.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters here. The arguments must be read before initView and loadTicketsByType
        // use the flags, and the presenter and adapter must exist before products start arriving.
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initView()
        initPresenter()
        initAdapter()
        loadTicketsByType()
    }

    override fun showInvalidProductId() {
        ToastHelper.showToast(context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            Toast.LENGTH_SHORT)
    }

    private fun initPresenter() {
        presenter.attachView(this)
    }

    private fun initArgs() {
        // Without arguments, the purchase stays null and both flags stay false, so no tickets are
        // loaded.
        arguments?.run {
            purchaseRequest = getParcelable("id.co.obrolia.extra_purchase")
            isJoinTournament = getBoolean("id.co.obrolia.extra_join_tournament_status")
            isOfflineTicketTournament =
                getBoolean("id.co.obrolia.extra_offline_ticket_tournament_status")
        }
    }

    private fun initView() {
        binding?.run {
            // Only offline-ticket mode replaces the heading with its own translated label;
            // otherwise the layout's text stays.
            if (isOfflineTicketTournament) {
                textViewFirst.text =
                    ContentHelper.getTranslation("esport_label_ticket_offline_tournament")
            }
        }
    }

    override fun showProduct(productData: TournamentProductData) {
        // Each successful product load adds one row to the end of the list.
        joinPaidTournamentAdapter.addContentItem(productData)
    }

    override fun navigateToPayment(tournamentInvoiceData: TournamentInvoiceData) {
        // Sends the invoice, the selected product and its channels together in a
        // SubmitInvoiceEvent via EventBus.getDefault().post.
        EventBus.getDefault().post(SubmitInvoiceEvent(tournamentInvoiceData,
            productData,
            paymentChannels))
    }

    override fun inflateBinding(): EsportJoinTournamentTicketBinding {
        return EsportJoinTournamentTicketBinding.inflate(layoutInflater)
    }

    override fun isEventEnabled(): Boolean = backEnabled

    companion object {
        /**
         * Copies the two mode flags out of the purchase into separate arguments, so initArgs reads
         * them as plain booleans.
         */
        fun newInstance(purchase: PurchaseRequest): JoinPaidTournamentFragment {
            val fragment = JoinPaidTournamentFragment()
            fragment.arguments = Bundle().also {
                it.putParcelable("id.co.obrolia.extra_purchase", purchase)
                it.putBoolean("id.co.obrolia.extra_join_tournament_status",
                    purchase.isJoinTournament)
                it.putBoolean("id.co.obrolia.extra_offline_ticket_tournament_status",
                    purchase.isOfflineTournamentTicket)
            }
            return fragment
        }
    }
}
