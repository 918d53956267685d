/*
 * Hosts the voucher list for redeeming, connects VoucherAdapter rows to
 * RedeemVoucherInquiryPresenter, and shows the presenter's results as toasts, a loading dialog or
 * adapter updates. A row's check-server tap reaches loadServers through the adapter's callback,
 * and the presenter's answer comes back through showServerList into that same row. A row's redeem
 * tap is posted by the adapter as a RedeemVoucherEvent on the default EventBus.
 * doInquiryMethodRedeem copies the event into fields and submits the inquiry, and a successful
 * result is posted onward as a RedeemInquiryEvent. submitRedeem and onInquirySuccess read those
 * fields, so the event must arrive first.
 */
package app.redeem.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.fragment.BindingFragment
import app.binding.RedeemVoucherChooseBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData
import id.co.obrolia.domain.model.entity.server_list.ServerListData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.presentation.page.login.LoginActivity
import javax.inject.Inject
import redeemvoucher2.RedeemInquiryEvent
import redeemvoucher2.RedeemVoucherEvent
import app.common.toast.ToastHelper

class RedeemVoucherFragment2 : BindingFragment<RedeemVoucherChooseBinding>(), RedeemView {

    private var enabled = true
    /**
     * Row whose server list was last requested, and -1 until the first check-server tap.
     * showServerList writes the result into this row.
     */
    private var selectedIndex = -1
    /**
     * Game id typed in that row when the check was made. It is handed back to the adapter so the
     * row's field keeps it after rebinding.
     */
    private var gameId: String? = null

    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * Sends the values copied from the last RedeemVoucherEvent. redeemVoucherData must already be
     * read from the arguments, because its token is part of the request.
     */
    private fun submitRedeem() {
        presenter.submitInquiry(
            voucherCode,
            redeemVoucherData.token,
            serverCode,
            serverId,
            voucherData,
            usernameGame,
            serverName
        )
    }

    @Inject
    lateinit var presenter: RedeemVoucherInquiryPresenter
    override fun isEventEnabled(): Boolean {
        return enabled
    }

    /**
     * Builds the list from redeemVoucherData.vouchers, so initArgs must run first. Nothing happens
     * while binding is null.
     */
    private fun initAdapter() {
        binding?.let { binding ->
            VoucherAdapter(requireActivity()).apply {
                binding.redeemItemList.layoutManager =
                    RecyclerViewHelper.createVerticalLinearLayoutManager(binding.redeemItemList.context, false)
                binding.redeemItemList.adapter = this
                setItems(redeemVoucherData.vouchers)
                adapterVoucher = this
                // Remembers the row and the game id before asking for servers, because
                // showServerList later needs both of them.
                setGameIdCheckClick { position, slug, gameId ->
                    selectedIndex = position
                    this@RedeemVoucherFragment2.gameId = gameId
                    loadServers(slug, gameId)

                }

            }
        }
    }

    /**
     * Reads the data that newInstance stored under the same key. The !! throws if the key is
     * missing, and without arguments redeemVoucherData stays uninitialized, so initAdapter fails
     * on first access.
     */
    private fun initArgs() {
        val args = this.arguments
        if (args != null) {
            redeemVoucherData =
                args.getParcelable<RedeemVoucherData>("id.co.obrolia.extra_redeem_voucher_data")!!
        }
    }

    private lateinit var adapterVoucher: VoucherAdapter

    private lateinit var redeemVoucherData: RedeemVoucherData
    private var voucherData: VoucherData? = null
    private var voucherCode: String? = null
    private var serverCode: String? = null
    private var serverId: String? = null
    private var usernameGame: String? = null
    private var serverName: String? = null


    override fun inflateBinding(): RedeemVoucherChooseBinding {
        return RedeemVoucherChooseBinding.inflate(layoutInflater)
    }

    override fun navigateToLogin() {
        loginLauncher.launch(
            Intent(requireActivity(), LoginActivity::class.java).apply {
                putExtra("id.co.obrolia.extra_back_to_previous", true)
            })
    }

    override fun showGenericError() {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            0
        )
    }

    /**
     * Falls back to the generic retry text when the presenter passes a null message.
     */
    override fun showErrorMessage(message: String?) {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            message ?: ContentHelper.getTranslation("error_something_retry"),
            0
        )
    }

    override fun showWarningMessage(errorMessage: String) {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            errorMessage,
            0
        )
    }

    override fun showServerEmptyWarning() {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            ContentHelper.getTranslation("purchase_label_server_game_empty"),
            0
        )
    }

    override fun showFatalError() {
        ToastHelper.showToast(
            context,
            ToastType.ERROR,
            ContentHelper.getTranslation("error_something_retry"),
            0
        )
    }

    /**
     * Puts the loaded servers and the remembered game id into the row saved by the last check tap.
     * The adapter then rebinds that row.
     */
    override fun showServerList(data: List<ServerListData>) {

        adapterVoucher.updateServers(
            selectedIndex, data, gameId
        )


    }


    /**
     * Receives the RedeemVoucherEvent that VoucherAdapter posts on the default EventBus.
     */
    @org.greenrobot.eventbus.Subscribe
    fun doInquiryMethodRedeem(event: RedeemVoucherEvent) {
        this.voucherData = event.voucherData
        // Fields are mapped to submitInquiry's argument order. The event's gameId is sent as the
        // voucher code, its zoneId as the server code and its usernameGame as the username.
        this.voucherCode = event.gameId
        this.serverCode = event.zoneId
        this.serverId = event.serverId
        this.usernameGame = event.usernameGame
        this.serverName = event.serverName
        // Submits only after every field is copied, since submitRedeem reads all of them.
        submitRedeem()
    }

    override fun setLoading(show: Boolean) {
        when (show) {
            true -> showLoadingDialog()
            false -> dismissLoadingDialog()
        }
    }

    override fun showRetryWarning() {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so presenter is set before onViewCreated attaches this
        // view to it.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The presenter is detached both here and in onDestroyView. onViewCreated attaches it
        // again whenever a new view is created.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The order matters. The arguments feed the adapter's items, and the presenter is attached
     * before any row can trigger loadServers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initPresenter()
        initAdapter()

    }



    /**
     * voucherData was set by the RedeemVoucherEvent that started this inquiry, and the !! throws
     * if no such event arrived. The inquiry result and that voucher are posted together on the
     * default EventBus.
     */
    override fun onInquirySuccess(data: RedeemVoucherInquiryData) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
            RedeemInquiryEvent(
                inquiry = data,
                voucher = voucherData!!
            ).apply {
                inquiry = data
                voucher = voucherData!!
            }
        )
    }

    private fun initPresenter() {
        presenter.attachView(this)
    }

    fun loadServers(productSlug: String, gameId: String?) {
        presenter.loadServerList(productSlug, gameId)
    }

    companion object {
        /**
         * Stores the data under the key that initArgs reads back, so the fragment should be
         * created through here.
         */
        fun newInstance(data: RedeemVoucherData): RedeemVoucherFragment2 {
            return RedeemVoucherFragment2().apply {
                arguments = Bundle().apply {
                    putParcelable("id.co.obrolia.extra_redeem_voucher_data", data)
                }
            }
        }

    }
}
