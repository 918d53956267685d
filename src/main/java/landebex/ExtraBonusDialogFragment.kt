package landebex

import app.ui.adapter.ExtraBonusAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.fragment.BindingBottomSheet
import app.binding.BottomPaymentExtraBonusBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.presentation.page.top_up.purchase.extra_bonus.PelbeVexPaymentDetailActivity
import javax.inject.Inject

class ExtraBonusDialogFragment : BindingBottomSheet<BottomPaymentExtraBonusBinding>(), ExtraBonusView {

    @Inject
    lateinit var presenter: ExtraBonusPresenter
    private lateinit var adapter: ExtraBonusAdapter

    var itemId: String? = null
    var bidId: String? = null
    var paymentName: String = ""

    companion object {

    }

    override fun inflateBinding(): BottomPaymentExtraBonusBinding {
        return BottomPaymentExtraBonusBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must run before initPresenter and the fetch, since both use the lateinit
        // presenter.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first because the fetch below needs itemId, bidId and paymentName.
        initArgs()
        initView()
        initPresenter()
        presenter.fetchExtraBonus(itemId, bidId, paymentName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Released in onDestroy rather than onDestroyView, so a result can arrive after the view
        // is gone. The view methods therefore go through the nullable binding.
        presenter.onDestroy()
        super.onDestroy()
    }

    fun initArgs() {
        arguments?.let {
            itemId = it.getString("id.co.obrolia.extra_item_id")
            bidId = arguments!!.getString("id.co.obrolia.extra_bid")
            // A missing payment name becomes an empty string, never null.
            paymentName = it.getString("id.co.obrolia.extra_payment_name").orEmpty()
        }
    }

    fun initView() {
        binding?.let {
            adapter = ExtraBonusAdapter(requireContext()) { extra: ExtraBonusData ->
                val intent = Intent(context, PelbeVexPaymentDetailActivity::class.java)
                intent.putExtra("id.co.obrolia.extra_bonus_extra", extra)
                startActivity(intent)
            }
            it.rvExtraBonus.apply {
                layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
                adapter = this@ExtraBonusDialogFragment.adapter
            }
            it.btnBack.setOnClickListener(this::onCloseClicked)
            it.tvErrorTry.setOnClickListener(this::onRetryClicked)
        }
    }

    fun initPresenter() {
        presenter.attachView(this)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onRetryClicked(view: View) {
        // Retry repeats the request with the same arguments read at creation.
        presenter.fetchExtraBonus(itemId, bidId, paymentName)
    }

    override fun showLoading(isLoading: Boolean) {
        // Each loading change also hides the retry and empty-message views, so a retry hides the
        // previous error first.
        binding?.loadingPelbeVex?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.tvErrorTry?.visibility = View.GONE
        binding?.tvMessage?.visibility = View.GONE
    }

    override fun showFetchError() {
        binding?.tvErrorTry?.visibility = View.VISIBLE
    }

    override fun showExtraBonusList(extraBonusList: List<ExtraBonusData>) {
        // An empty list leaves the adapter's earlier items untouched and only shows the message.
        if (extraBonusList.isNotEmpty()) {
            adapter.setItems(extraBonusList)
            binding?.tvMessage?.visibility = View.GONE
        } else {
            binding?.tvMessage?.visibility = View.VISIBLE
        }
    }
}
