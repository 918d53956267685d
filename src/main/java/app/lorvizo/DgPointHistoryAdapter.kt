package app.lorvizo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.lorvizo.event.DgPointDetailEvent
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.DgPointHistoryType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.dg_point.DgPointData
import id.co.obrolia.model.dg_point.history.DgPointHistoryData
import kotlin.math.abs
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * Every content item must be a DgPointHistoryData, or the casts in binding and view-type lookup
 * throw ClassCastException.
 */
class DgPointHistoryAdapter(private val context: Context) : BaseAdapter<DgPointData, DgPointHistoryAdapter.DgPointHistoryViewHolder>() {

    override fun onBindViewHolder(holder: DgPointHistoryViewHolder, position: Int) {
        val itemView = holder.itemView
        val data = this.getContents()[position] as DgPointHistoryData
        // only history rows (type 100) are bound
        if (data.viewType == 100) {

            // Margins are set on every bind because holders are recycled. A view reused from
            // position 0 would otherwise keep its larger top margin.
            if (itemView.layoutParams is RecyclerView.LayoutParams) {
                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                val dimenSizeTop = itemView.context.resources.getDimensionPixelSize(id.co.obrolia.R.dimen._14sdp)
                val dimenSizeMiddle = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                val dimenSizeBottom = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                // The horizontal margin uses getDimensionPixelOffset, which truncates, while the
                // top margin uses getDimensionPixelSize, which rounds. The two can differ by one
                // pixel.
                val dimenSizeHorizontal = itemView.context.resources.getDimensionPixelOffset(id.co.obrolia.R.dimen._14sdp)
                if (position == 0) {
                    layoutParams.marginStart = dimenSizeHorizontal
                    layoutParams.marginEnd = dimenSizeHorizontal
                    layoutParams.topMargin = dimenSizeTop
                    layoutParams.bottomMargin = dimenSizeMiddle
                } else {
                    layoutParams.marginStart = dimenSizeHorizontal
                    layoutParams.marginEnd = dimenSizeHorizontal
                    layoutParams.topMargin = dimenSizeBottom
                    layoutParams.bottomMargin = dimenSizeMiddle
                }
            }

            itemView.findViewById<TextView>(ViewIds.textLorviZoTransactionDate).text =
                    DateFormatter.reformatIsoToDate(data.transactionDate)

            // StringUtils.isNotEmpty treats null as empty, so a missing date hides the label.
            // fadeOut runs again on recycled views.
            if (StringUtils.isNotEmpty(data.expiredDate)) {
                itemView.findViewById<TextView>(ViewIds.textLorviZoExpiredDate).fadeIn()
                val format = ContentHelper.getTranslation("transaction_label_dg_point_expired_date")
                val text =
                    String.format(format, DateFormatter.reformatIsoToDate(data.expiredDate))
                itemView.findViewById<TextView>(ViewIds.textLorviZoExpiredDate).text = text
            } else {
                itemView.findViewById<TextView>(ViewIds.textLorviZoExpiredDate).fadeOut()
            }

            // Other types leave the symbol and title untouched.
            when (data.type) {
                DgPointHistoryType.EARNING -> {
                    this.bindEarningItem(holder, data)
                }
                DgPointHistoryType.REDEEM -> {
                    this.bindRedeemItem(holder, data)
                }
                else -> {
                }
            }

            // The value is shown unsigned, and the sign comes from the symbol. For example, -1500
            // is formatted as 1500 with "-".
            val format = ContentHelper.getTranslation("profile_label_value_dgp")
            val text = String.format(
                format,
                CurrencyFormatter.formatInteger(abs(data.value))
            )
            itemView.findViewById<TextView>(ViewIds.textLorviZoValue).text = text

            // The listener is replaced on each bind so the click carries this row's data.
            itemView.findViewById<MaterialCardView>(ViewIds.cardLorviZoContainer).setOnClickListener {
                this.onCardClick(data, it)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DgPointHistoryViewHolder {
        val layout = getLayoutResource(viewType)
        val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return DgPointHistoryViewHolder(v)
    }

    override fun getItemViewType(position: Int): Int {
        return (getContent(position) as DgPointHistoryData).viewType
    }

    /**
     * Only the first 404 row is removed. If there is none, nothing changes.
     */
    override fun removeLoadMore() {
        val loadMoreIndex = (0 until itemCount).indexOfFirst {
            (getContent(it) as DgPointHistoryData).viewType == 404
        }
        if (loadMoreIndex != -1) {
            this.remove(loadMoreIndex)
        }
    }

    private fun bindEarningItem(holder: DgPointHistoryViewHolder, data: DgPointHistoryData) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(ViewIds.textLorviZoSymbol).apply {
            text = "+"
            this.setTextColor(ContextCompat.getColor(this.context, R.color.green_0b982a))
        }
        // The title falls back to the description when earning or its item is null.
        itemView.findViewById<TextView>(ViewIds.textLorviZoTitle).text = data.earning?.item ?: data.description
    }

    private fun bindRedeemItem(holder: DgPointHistoryViewHolder, data: DgPointHistoryData) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(ViewIds.textLorviZoSymbol).apply {
            text = "-"
            this.setTextColor(ContextCompat.getColor(this.context, R.color.red_d0021b))
        }
        itemView.findViewById<TextView>(ViewIds.textLorviZoTitle).text = data.description
    }

    private fun getLayoutResource(viewType: Int): Int {
        return when (viewType) {
            // 404 marks the load-more row
            404 -> {
                id.co.obrolia.R.layout.adapter_item_load_more
            }
            else -> id.co.obrolia.R.layout.adapter_item_dg_point_history
        }
    }

    private fun onCardClick(data: DgPointHistoryData, view: View) {
        // The clicked row is wrapped in a DgPointDetailEvent and passed to c_2.c().l.
        EventBus.getDefault().post(DgPointDetailEvent(data))
    }

    inner class DgPointHistoryViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

}
