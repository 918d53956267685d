package app.diamond.history

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemLoadMoreBinding
import app.binding.ComponentAdapterItemViewAllBinding
import app.binding.DgDiamondHistoryItemBinding
import app.binding.ViewMoreItemBinding
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryData
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryType
import id.co.obrolia.domain.model.request.transaction.TransactionType
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData

/**
 * Rows are RecyclerViewData wrappers with type codes 100 for a history item, 500 for view more,
 * 404 for loading and 501 for view all.
 */
class DgDiamondHistoryAdapter :
    BaseAdapter<RecyclerViewData<DgDiamondHistoryData>, DgDiamondHistoryAdapter.HistoryViewHolder>() {

    inner class HistoryViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(createBinding(viewType, parent))
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val binding = holder.binding

        // Only history rows bind data. Other row types keep their inflated layout and only get
        // spacing.
        when (binding) {
            is DgDiamondHistoryItemBinding -> {
                // The cast holds because getItemViewType returns 100 only for RecyclerViewItem,
                // and type 100 gets this binding.
                val item =
                    (contents[position] as RecyclerViewData.RecyclerViewItem<DgDiamondHistoryData>).item
                bindHistoryItem(item, binding)
            }
        }

        applyItemPadding(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so a new RecyclerViewData subtype will not compile until it is
        // given a code here.
        return when (contents[position]) {
            is RecyclerViewData.RecyclerViewItem<*> -> 100
            is RecyclerViewData.ViewMoreItem<*> -> 500
            is RecyclerViewData.LoadingItem -> 404
            is RecyclerViewData.ViewAllItem -> 501
        }
    }

    private fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        return when (viewType) {
            100 -> DgDiamondHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            500 -> ViewMoreItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            404 -> AdapterItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            501 -> ComponentAdapterItemViewAllBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            else -> DgDiamondHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
    }

    private fun bindHistoryItem(item: DgDiamondHistoryData, binding: DgDiamondHistoryItemBinding) {
        // The translated titles are format templates that take the product name and then a code.
        // Redeem rows show the voucher code; other incoming rows show the transaction code.
        binding.textTitle.text = when (item.type) {
            DgDiamondHistoryType.INCOMING -> {
                when (item.transactionType) {
                    TransactionType.REDEEM_DGD -> {
                        ContentHelper.getTranslation("label_dg_diamond_history_redeem_title")
                            .format(item.productName, item.codeVoucher)
                    }

                    else -> {
                        ContentHelper.getTranslation("label_dg_diamond_history_credit_title")
                            .format(item.productName, item.transactionCode)
                    }
                }
            }

            DgDiamondHistoryType.OUTGOING -> {
                ContentHelper.getTranslation("label_dg_diamond_history_debit_title")
                    .format(item.productName, item.transactionCode)
            }

            DgDiamondHistoryType.OTHER -> "${item.productName} : ${item.itemName}"
        }
        // item.date must match the source pattern, and only the day, month and year are shown.
        binding.textDate.text = DateFormatter.reformatDate(
            sourceFormat = "dd-MM-yyyy HH:mm:ss",
            resultFormat = "dd MMM yyyy",
            item.date
        )

        // Every type except OUTGOING, including OTHER, is labelled as a top up.
        binding.textType.text = when (item.type) {
            DgDiamondHistoryType.OUTGOING -> {
                ContentHelper.getTranslation("label_dg_diamond_landing_history_payment")
            }

            else -> {
                ContentHelper.getTranslation("label_dg_diamond_landing_history_top_up")
            }
        }
        // The text always starts with a sign character, "-" for OUTGOING and "+" otherwise.
        val spannableString = SpannableString(
            when (item.type) {
                DgDiamondHistoryType.OUTGOING -> "- ${
                    CurrencyFormatter.formatDecimal(item.nominal)
                }"

                else -> "+ ${
                    CurrencyFormatter.formatDecimal(item.nominal)
                }"
            }
        )
        val plusrictColor = ForegroundColorSpan(
            ContextCompat.getColor(
                binding.root.context,
                when (item.type) {
                    DgDiamondHistoryType.OUTGOING -> R.color.red_ed3a3a
                    else -> com.peldavik.forum.R.color.green_0b982a
                }
            )
        )
        // The span covers only index 0, so only the sign is coloured red or green and the number
        // keeps the default colour.
        spannableString.setSpan(
            plusrictColor,
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textNominal.text = spannableString
    }

    /**
     * History rows get padding inside the view; other rows get margins instead. This runs on every
     * bind because holders are recycled.
     */
    private fun applyItemPadding(holder: HistoryViewHolder, position: Int) {
        val itemView = holder.itemView
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams

            val marginBetween =
                itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)
            val marginAll =
                itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)
            // First and last history rows get 16sdp on their outer side and 8sdp inside, so
            // adjacent rows are 16sdp apart. A single row matches position 0 first.
            if (this.getItemViewType(position) == 100) {
                if (position == 0) {
                    itemView.setPadding(marginAll, marginAll, marginAll, marginBetween)
                } else if (position == itemCount - 1) {
                    itemView.setPadding(marginAll, marginBetween, marginAll, marginAll)
                } else {
                    itemView.setPadding(marginAll, marginBetween, marginAll, marginBetween)
                }
            } else {
                // Only the top and bottom margins are set here; the start and end margins stay as
                // inflated.
                params.apply {
                    topMargin = marginBetween
                    bottomMargin = marginAll
                }
            }
        }
    }

}
