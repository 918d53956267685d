/*
 * Shows the outcome of a voucher redemption from three Parcelable arguments: the settlement, the
 * redeemed product and the redemption status. Build it with newInstance so the argument keys match
 * those initArgs reads. After injection and base setup, onViewCreated reads the arguments and then
 * binds them. The settlement picks which transaction fields appear, and the status picks the icon
 * and headline. The done button only posts a FinishActivityEvent on the default EventBus.
 */
package app.redeem.result

import android.os.Bundle
import android.view.View
import app.binding.RedeemSuccessBinding
import app.fragment.BindingFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementV1Data
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementV2Data
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemStatusType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.ProductRedeemData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import redeemvoucher2.FinishActivityEvent
import org.greenrobot.eventbus.EventBus

class RedeemResultFragment : BindingFragment<RedeemSuccessBinding>() {

	/**
	 * Optional; when it is null or another subtype, the transaction and game views are not set
	 * here.
	 */
	private var settlementData  : RedeemVoucherSettlementData? = null
	private lateinit var product       : ProductRedeemData
	private lateinit var statusData    : RedeemVoucherStatusData

	override fun inflateBinding(): RedeemSuccessBinding =
		RedeemSuccessBinding.inflate(layoutInflater)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Injection runs before super.onViewCreated, so injected members are set before the base
		// setup runs.
		AppApplication.getAppComponent().inject(this)
		super.onViewCreated(view, savedInstanceState)
		initArgs()
		initView()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * Product and status must be present; a missing one throws a NullPointerException. Without
	 * arguments both stay uninitialized until bindResultData reads them.
	 */
	private fun initArgs() {
		arguments?.let { args ->
			settlementData = args.getParcelable("id.co.obrolia.extra_success_redeem_data")
			product        = args.getParcelable("id.co.obrolia.extra_product_redeem_data")!!
			statusData    = args.getParcelable("id.co.obrolia.extra_status_redeem_data")!!
		}
	}

	private fun initView() {
		bindResultData()
		bindClickListeners()
	}

	private fun bindClickListeners() {
		binding?.apply {
			buttonDone.setOnClickListener(::onContinueClicked)
		}
	}

	private fun bindResultData() {
		binding?.apply {
			when (val data = settlementData) {
				is RedeemVoucherSettlementV1Data -> {
					textVoucherPurchaseId.text = data.transactionCode
					// V1 shows the game ID block only when game details exist.
					data.gameDetailData?.also {
						constraintGameId.visibility = View.VISIBLE
						textVoucherGameId.text = it.gameId
						textVoucherUserId.text = it.userName
					} ?: run { constraintGameId.visibility = View.GONE }
				}
				is RedeemVoucherSettlementV2Data -> {
					textVoucherPurchaseId.text = data.transactionCode
					constraintGameId.visibility = View.GONE
				}
			}
			textVoucherName.text = product.name
			// PAID and SUCCESS share the success icon and label. FAILED uses the server message,
			// falling back to a translated label when that message is null or empty. Other
			// statuses set neither the icon nor the headline.
			when (statusData.status) {
				RedeemStatusType.PAID,
				RedeemStatusType.SUCCESS -> {
					ImageLoader
						.loadResource(context, R.drawable.ic_yes_03831d_54dp, imageView1)
					textView0.text = ContentHelper
						.getTranslation("redeem_label_redeem_success")
				}
				RedeemStatusType.FAILED -> {
					ImageLoader
						.loadResource(context, R.drawable.ic_no, imageView1)
					textView0.text = statusData.message.isNullOrEmpty()
						.let { if (it) ContentHelper.getTranslation("redeem_label_redeem_unsuccess") else statusData.message }
				}
				else -> {
				
				}
			}
		}
	}
	
	private fun onContinueClicked(view: View) {
		EventBus.getDefault().post(FinishActivityEvent())
	}
	
	companion object {

		fun newInstance(settlementData: RedeemVoucherSettlementData,
		                product: ProductRedeemData,
		                statusData: RedeemVoucherStatusData) =
			RedeemResultFragment().apply {
				arguments = Bundle().apply {
					putParcelable("id.co.obrolia.extra_success_redeem_data", settlementData)
					putParcelable("id.co.obrolia.extra_product_redeem_data", product)
					putParcelable("id.co.obrolia.extra_status_redeem_data", statusData)
				}
			}
	}
}
