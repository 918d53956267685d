package app.redeem

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.redeem2.RedeemMessageListener
import app.redeem2.RedeemView
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse
import id.co.obrolia.data.remote.response.redeem.RedeemExpeditionResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemExpeditionSelectedModel
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseImageModel
import id.co.obrolia.page.shop.redeem_merchandise.model.RedeemMerchandiseRequest
import redeem.RedeemLoyaltyPresenter
import redeem.RedeemLoyaltyView
import redeem2.MerchandiseImageAdapter
import redeem2.ShippingCorpAdapter

/**
 * First step of the merchandise redeem: loads the member's points, the catalogue item (by the request's
 * CatalogueCode) and the expeditions through RedeemLoyaltyPresenter, shows them, and on Redeem hands the
 * request and the chosen expedition to the host (RedeemView.onExpeditionSelected).
 */
class RedeemMerchandiseDetailFragment : BaseFragment(), RedeemLoyaltyView, RedeemMessageListener {

    companion object {
        fun newInstance(
            merchandiseResponse: MerchandiseResponse?,
            redeemRequest: RedeemMerchandiseRequest?
        ): RedeemMerchandiseDetailFragment {
            val fragment = RedeemMerchandiseDetailFragment()
            val args = Bundle()
            args.putSerializable("id.co.obrolia.extra_merchandise_data", merchandiseResponse)
            args.putSerializable("id.co.obrolia.extra_merchandise_redeem_request", redeemRequest)
            fragment.arguments = args
            return fragment
        }
    }

    private var listener: RedeemView? = null
    private var presenter: RedeemLoyaltyPresenter? = null
    private var merchandise: MerchandiseResponse? = null
    private var redeemRequest: RedeemMerchandiseRequest? = null
    private var expeditions: List<RedeemExpeditionResponse>? = null
    private var imageAdapter: MerchandiseImageAdapter? = null
    private var shippingAdapter: ShippingCorpAdapter? = null

    override fun getContentViewResource(): Int = R.layout.fragment_redeem_merchandise_detail

    fun setListener(listener: RedeemView?) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            merchandise = it.getSerializable("id.co.obrolia.extra_merchandise_data") as MerchandiseResponse?
            redeemRequest = it.getSerializable("id.co.obrolia.extra_merchandise_redeem_request") as RedeemMerchandiseRequest?
        }
        imageAdapter = MerchandiseImageAdapter(activity)
        imageAdapter?.setListener(this)
        view.findViewById<RecyclerView>(R.id.list_redeem_merchandise_image).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }
        shippingAdapter = ShippingCorpAdapter()
        view.findViewById<Spinner>(R.id.spinner_redeem_merchandise_expedition).adapter = shippingAdapter
        view.findViewById<Button>(R.id.button_redeem_merchandise_redeem).setOnClickListener { onRedeemClicked() }
        merchandise?.let { showMerchandise(it) }

        presenter = RedeemLoyaltyPresenter(this)
        presenter?.loadPoints()
        presenter?.loadMerchandise(redeemRequest?.CatalogueCode)
        presenter?.loadExpeditions()
    }

    override fun onDestroyView() {
        presenter?.clearDisposables()
        super.onDestroyView()
    }

    private fun onRedeemClicked() {
        if (merchandise == null || expeditions.isNullOrEmpty()) return
        val position = requireView().findViewById<Spinner>(R.id.spinner_redeem_merchandise_expedition).selectedItemPosition
        listener?.onExpeditionSelected(redeemRequest, RedeemExpeditionSelectedModel(expeditions, position))
    }

    override fun onMessage(message: String) {
        ImageLoader.loadUrl(activity, message, requireView().findViewById<ImageView>(R.id.image_redeem_merchandise))
    }

    override fun showPoints(points: Int?) {
        view?.findViewById<TextView>(R.id.text_redeem_merchandise_user_point)?.text = "${points ?: 0} DGP"
    }

    override fun showMerchandise(merchandiseResponse: MerchandiseResponse) {
        merchandise = merchandiseResponse
        listener?.onMerchandiseLoaded(merchandiseResponse)
        val root = view ?: return
        root.findViewById<View>(R.id.layout_redeem_merchandise_content).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.text_redeem_merchandise_name).text = merchandiseResponse.name
        root.findViewById<TextView>(R.id.text_redeem_merchandise_point).text = "${merchandiseResponse.points ?: 0} DGP"
        root.findViewById<TextView>(R.id.text_redeem_merchandise_description).text = merchandiseResponse.description
        root.findViewById<TextView>(R.id.text_redeem_merchandise_terms).text = merchandiseResponse.termsCondition
        val stock = merchandiseResponse.catalogueStock
        root.findViewById<TextView>(R.id.text_redeem_merchandise_stock).text =
            ((stock?.stock ?: 0) - (stock?.stockUsed ?: 0)).toString()
        val images = RedeemMerchandiseImageModel.createImageModels(merchandiseResponse.listImage)
        imageAdapter?.clear()
        imageAdapter?.addAll(images)
        images.firstOrNull()?.image?.let { onMessage(it) }
    }

    override fun hideMerchandise() {
        view?.findViewById<View>(R.id.layout_redeem_merchandise_content)?.visibility = View.GONE
    }

    override fun showExpeditions(expeditions: List<RedeemExpeditionResponse>) {
        this.expeditions = expeditions
        shippingAdapter?.setItems(expeditions)
    }

    override fun hideExpeditions() {
        this.expeditions = null
        shippingAdapter?.setItems(emptyList())
    }

    override fun hideProgress() {
        view?.findViewById<View>(R.id.progress_redeem_merchandise)?.visibility = View.GONE
    }

    override fun hideRefresh() {
        hideSwipeRefreshLayoutOnSuccess()
    }

    override fun hideContent() {
        view?.findViewById<View>(R.id.layout_redeem_merchandise_loading)?.visibility = View.GONE
    }
}
