/*
 * Shows a read-only summary of a merchandise redemption before it is confirmed. The factory packs
 * the chosen expedition, the request and the merchandise into the arguments bundle, and
 * onViewCreated reads them back into fields before anything else uses them. Those fields fill the
 * address, product and point texts and a locked shipping spinner. The proceed button copies the
 * spinner position back into the expedition model and hands the request to the listener given
 * through setListener.
 */
package app.redeem

import android.os.Bundle
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemExpeditionSelectedModel
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest
import kotlinx.android.synthetic.main.fragment_redeem_merchandise_summary.*
import app.redeem2.RedeemView
import redeem2.ShippingCorpAdapter

class RedeemMerchandiseSummaryFragment : BaseFragment() {

	companion object Factory {
		/**
		 * Keys written here must match those read in initArgs, and each value must be read back
		 * with the same kind of put: the expedition as a Parcelable, the other two as
		 * Serializable. Null arguments are stored as null.
		 */
		fun createInstance(
			merchandiseResponse: MerchandiseResponse?,
			redeemRequest: RedeemMerchandiseRequest?,
			selectedExpedition: RedeemExpeditionSelectedModel?
		): RedeemMerchandiseSummaryFragment {
			val fragment = RedeemMerchandiseSummaryFragment()
			val args = Bundle()
			args.putParcelable("id.co.obrolia.extra_merchandise_redeem_expedition_data", selectedExpedition)
			args.putSerializable("id.co.obrolia.extra_merchandise_redeem_request", redeemRequest)
			args.putSerializable("id.co.obrolia.extra_merchandise_data", merchandiseResponse)
			fragment.arguments = args
			return fragment
		}
	}

	override fun getContentViewResource(): Int = R.layout.fragment_redeem_merchandise_summary

	private var selectedExpedition: RedeemExpeditionSelectedModel? = null
	private var redeemRequest: RedeemMerchandiseRequest? = null
	private var merchandise: MerchandiseResponse? = null

	private var shippingAdapter: ShippingCorpAdapter? = null

	/**
	 * Stays null until setListener is called; every use goes through a safe call, so a click with
	 * no listener does nothing.
	 */
	private var listener: RedeemView? = null

	fun setListener(listener: RedeemView?) {
		this.listener = listener
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// initArgs runs first because initView and setupShippingSpinner read the fields it fills.
		initArgs()
		initView()
		setupShippingSpinner()
		setupAddressClick()
		setupProceedButton()
	}

	/**
	 * The adapter is attached before items are given, then the expedition's stored position is
	 * selected; the spinner is disabled so the carrier chosen earlier is only shown, not changed.
	 */
	private fun setupShippingSpinner() {
		shippingAdapter = ShippingCorpAdapter()
		spinner_redeem_merchandise_shipping.adapter = shippingAdapter
		shippingAdapter?.setItems(selectedExpedition?.expeditions?.toList())
		spinner_redeem_merchandise_shipping.setSelection(selectedExpedition?.position!!)

		spinner_redeem_merchandise_shipping.isEnabled = false
		spinner_redeem_merchandise_shipping.isClickable = false
	}

	private fun initView() {
		text_redeem_merchandise_city_region.text = redeemRequest?.ReceiverCity
		text_redeem_merchandise_full_address.text = redeemRequest?.ReceiverAddress
		text_redeem_merchandise_product_name.text = merchandise?.name
		// Product points are unit points times quantity, e.g. 50 points and quantity 3 give "150
		// DGP".
		text_redeem_merchandise_product_point.text =
			StringBuilder().append((merchandise?.points?.times(redeemRequest?.CatalogueQuantity!!)))
				.append(" DGP")
				.toString()
		// Shipping is fixed at zero, so the total below shows the same product-points value.
		text_redeem_merchandise_shipping_point.text = "0 DGP"
		text_redeem_merchandise_amount_point.text =
			StringBuilder().append((merchandise?.points?.times(redeemRequest?.CatalogueQuantity!!)))
				.append(" DGP")
				.toString()
	}

	private fun initArgs() {
		arguments?.let {
			selectedExpedition =
				it.getParcelable("id.co.obrolia.extra_merchandise_redeem_expedition_data")
			// Casting to a nullable type lets a missing key yield null instead of throwing.
			redeemRequest =
				it.getSerializable("id.co.obrolia.extra_merchandise_redeem_request") as RedeemMerchandiseRequest?
			merchandise = it.getSerializable("id.co.obrolia.extra_merchandise_data") as MerchandiseResponse?
		}
	}

	private fun setupAddressClick() {
		constraint_redeem_merchandise_address_summary.setOnClickListener { onAddressClicked(it) }
	}

	private fun onAddressClicked(view: View) {
		listener?.hideLoading()
	}

	private fun setupProceedButton() {
		button_redeem_merchandise_proceed.setOnClickListener { onProceedClicked(it) }
	}

	private fun onProceedClicked(view: View) {
		// The spinner is disabled, so this is the position selected in setupShippingSpinner; it is
		// written back before the listener receives the request.
		selectedExpedition?.position = spinner_redeem_merchandise_shipping.selectedItemPosition
		listener?.onRedeemConfirmed(redeemRequest)
	}
}
