/*
 * Shows a voucher redemption confirmation screen and submits the settlement. newInstance packs the
 * voucher, inquiry and product into arguments. onViewCreated attaches the presenter, unpacks those
 * arguments, then binds the product and any game details. The confirm button validates the email
 * and passes the email, the voucher token and the inquiry to the presenter. The presenter answers
 * through the RedeemVoucherView callbacks with toasts, the loading dialog or a success event.
 * onDestroyView cancels the pending settlement and detaches.
 */
package app.redeem.result

import android.os.Bundle
import android.view.View
import app.binding.RedeemConfirmationBinding
import app.fragment.BindingFragment
import app.common.toast.ToastHelper
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryV1Data
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.ProductRedeemData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.FieldValidator
import redeemvoucher2.TransactionSettlementEvent
import javax.inject.Inject

class RedeemVoucherFragment : BindingFragment<RedeemConfirmationBinding>(), RedeemVoucherView {

    @Inject
    lateinit var presenter: RedeemVoucherPresenter

    private var email: String? = null
    private var inquiryData: RedeemVoucherInquiryData? = null
    private var voucherData: RedeemVoucherData? = null
    /**
     * Assigned only in initArgs; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: ProductRedeemData

    companion object {
        /**
         * The bundle keys must match the ones initArgs reads back, or the fields stay null.
         */
        fun newInstance(
                inquiry: RedeemVoucherInquiryData,
                product: ProductRedeemData,
                voucher: RedeemVoucherData,
        ) = RedeemVoucherFragment().apply {
            arguments = Bundle().apply {
                putParcelable("id.co.obrolia.extra_voucher_redeem_data", voucher)
                putParcelable("id.co.obrolia.extra_inquiry_redeem_data", inquiry)
                putParcelable("id.co.obrolia.extra_product_redeem_data", product)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is injected here, so it exists before onViewCreated attaches it.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArgs must run before initView, because bindVoucherData reads the lateinit product.
        initPresenter()
        initArgs()
        initView()
    }

    override fun onDestroyView() {
        // Cancels any in-flight settlement and detaches the presenter while the view still exists.
        presenter.cancelRequests()
        super.onDestroyView()
    }

    override fun inflateBinding() = RedeemConfirmationBinding.inflate(layoutInflater)

    private fun initView() {
        bindVoucherData()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.apply {
            buttonConfirm.setOnClickListener {
                // The email is read again on every tap, so it always reflects the current field
                // text.
                email = fieldEmail.text.toString()
                // The settlement is submitted only when the validator accepts the email; otherwise
                // nothing is sent.
                if (FieldValidator.validateEmail(
                        context,
                        ContentHelper.getTranslation("field_label_email"),
                        email,
                        true,
                        inputLayout
                    )
                ) {
                    // The token and the inquiry may be null here, and the presenter rejects a null
                    // of either with its own error toast.
                    presenter.submitSettlement(
                            email = email,
                            token = voucherData?.token,
                            redeemVoucherInquiryData = inquiryData
                    )
                }
            }
        }
    }

    private fun initPresenter() = presenter.attachView(this)

    /**
     * Bind Data to View
     */
    private fun bindVoucherData() {
        // binding is nullable, so this block is skipped entirely when no view is bound.
        binding?.apply {
            //Check if topup is topup Voucher v1
            if (inquiryData is RedeemVoucherInquiryV1Data) {
                //If v1 show if there's game data and hide if not
                (inquiryData as? RedeemVoucherInquiryV1Data)?.gameDetailData?.let { gameIdData ->
                    constraintGameId.visibility = View.VISIBLE
                    // Game ID and user name show only for a V1 inquiry that carries
                    // gameDetailData.
                    textVoucherGameId.text = gameIdData.gameId
                    textVoucherUserId.text = gameIdData.userName
                } ?: run {
                    // Reached when the V1 inquiry has no gameDetailData. For non-V1 inquiries the
                    // section keeps its layout default.
                    constraintGameId.visibility = View.GONE
                }
            }

            textVoucherName.text = product.name
            ImageLoader.loadUrl(context, product.logoImage, imageVoucherLogo)
            // The item name comes from the product's nested item, not from the inquiry.
            textVoucherItem.text = product.item.name
        }
    }

    /**
     * Receive the parcelable arguments and bind them to the variables
     */
    private fun initArgs() {
        // If arguments is null, product stays uninitialized and bindVoucherData throws.
        arguments?.run {
            voucherData = getParcelable("id.co.obrolia.extra_voucher_redeem_data")
            inquiryData = getParcelable("id.co.obrolia.extra_inquiry_redeem_data")
            // The !! makes a missing product argument fail immediately with a
            // NullPointerException.
            product = getParcelable("id.co.obrolia.extra_product_redeem_data")!!
        }
    }

    /**
     * Server messages are shown as is. A null message, which the presenter sends on onError, falls
     * back to the translated retry text.
     */
    override fun showErrorMessage(message: String?) {
        ToastHelper.showToast(
                context,
                ToastType.WARNING,
                message ?: ContentHelper.getTranslation("error_something_retry"),
                0
        )
    }

    /**
     * Used by the presenter when the voucher token is missing. requireActivity throws if the
     * fragment is no longer attached.
     */
    override fun showRetryError() {
        ToastHelper.showToast(
                requireActivity(),
                ToastType.ERROR,
                ContentHelper.getTranslation("error_something_retry"),
                0
        )
    }

    /**
     * On success this only posts TransactionSettlementEvent, and the fragment itself changes no
     * UI.
     */
    override fun showSettlementSuccess(redeemVoucherSettlementData: RedeemVoucherSettlementData) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
                TransactionSettlementEvent(redeemVoucherSettlementData)
        )
    }

    /**
     * Shown when the inquiry is null or of an unhandled type. The text is the same as in
     * showRetryError.
     */
    override fun showGenericError() {
        ToastHelper.showToast(
                requireActivity(),
                ToastType.ERROR,
                ContentHelper.getTranslation("error_something_retry"),
                0
        )
    }

    override fun showEmptyFieldError() =
            ToastHelper.showToast(
                    requireActivity(),
                    ToastType.WARNING,
                    ContentHelper.getTranslation("validation_message_empty_string"),
                    0
            )

    /**
     * The dialog helpers are inherited from BindingFragment. The presenter drives them through the
     * use case's onLoading.
     */
    override fun showLoading(loading: Boolean) {
        if (loading) showLoadingDialog()
        else if (!loading) dismissLoadingDialog()
    }

}
