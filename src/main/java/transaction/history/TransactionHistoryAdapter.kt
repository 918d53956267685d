/*
 * Feeds a RecyclerView with transaction history rows and a load-more row. getItemViewType maps
 * each ListItem subtype to a numeric code. onCreateViewHolder uses that code to choose which
 * binding to inflate. onBindViewHolder fills history rows from their ContentItem payload, then
 * sets margins according to the row's type and position. Row clicks go to a lambda supplied
 * through setOnItemClickListener.
 */
package transaction.history

import presentation.adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.peldavik.chat.app.misc.capitalizeEachWords
import com.peldavik.forum.R
import app.binding.AdapterItemLoadMoreBinding
import app.binding.ListItemTransactionHistoryBinding
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import timber.log.Timber

class TransactionHistoryAdapter: BaseAdapter<ListItem<TransactionHistoryData>, TransactionHistoryAdapter.TransactionHistoryViewHolder>(){

    private var onItemClick: ((TransactionHistoryData) -> Unit)? = null

    inner class TransactionHistoryViewHolder(val binding: ViewBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * These codes drive both createBinding and applyItemSpacing, so changing one means checking
     * both.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getContents()[position]) {
            is ListItem.ContentItem -> 100
            is ListItem.LoadingItem -> 404
            is ListItem.ViewAllItem -> 501
            is ListItem.ViewMoreItem -> 500
        }
    }

    private fun bindItem(data: TransactionHistoryData, binding: ListItemTransactionHistoryBinding) {

        binding.run {
            textTitle.text = data.title
            textPrice.text = CurrencyFormatter.formatCurrencyPattern(data.price)
            // Converts the day-month-year-time string into a day, short month name and year label,
            // dropping the time.
            textDate.text = DateFormatter.reformatDate("dd-MM-yyyy HH:mm:ss", "dd MMM yyyy", data.date)
            textCode.text = data.code
            ImageLoader.loadUrl(binding.root.context, data.itemImage, binding.imageLogo)

            // The when covers every status; SUCCESS and PAID share the "completed" label, and the
            // chosen text is capitalized word by word.
            textStatus.text = when(data.status) {
                TransactionStatusType.PENDING -> {
                    ContentHelper.getTranslation("label_transaction_history_chip_pending")
                }
                TransactionStatusType.SUCCESS -> {
                    ContentHelper.getTranslation("label_transaction_history_chip_completed")
                }
                TransactionStatusType.FAILED -> {
                    ContentHelper.getTranslation("label_transaction_history_chip_failed")
                }
                TransactionStatusType.PAID -> {
                    ContentHelper.getTranslation("label_transaction_history_chip_completed")
                }
                TransactionStatusType.WAITING -> {
                    ContentHelper.getTranslation("label_transaction_history_chip_waiting")
                }
                TransactionStatusType.CANCEL -> {
                    ContentHelper.getTranslation("label_transaction_history_chip_cancelled")
                }
            }.capitalizeEachWords()

            // The listener is reattached on every bind, so a recycled row reports the item it
            // currently shows.
            cardContainer.setOnClickListener {
                handleItemClick(data, it)
            }
        }
    }

    private fun handleItemClick(data: TransactionHistoryData, view: View) {
        // With no listener set, the click is logged as a warning and dropped.
        if(onItemClick != null) {
            onItemClick?.invoke(data)
        } else{
            Timber.w("onItemClickEvent is not initiated yet")
        }
    }

    override fun onBindViewHolder(holder: TransactionHistoryViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ListItemTransactionHistoryBinding -> {
                val item = getContents()[position] as ListItem.ContentItem<TransactionHistoryData>
                bindItem(item.item, binding)
            }
        }
        // Runs for every row type, including the load-more row, after any content binding.
        applyItemSpacing(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionHistoryViewHolder {
        return TransactionHistoryViewHolder(createBinding(viewType, parent))
    }

    private fun createBinding(viewType: Int, group: ViewGroup): ViewBinding {
        return when (viewType) {
            // Only code 404 gets the load-more layout; 100, 500 and 501 all inflate the history
            // row layout.
            404 -> AdapterItemLoadMoreBinding.inflate(LayoutInflater.from(group.context), group, false)
            else -> ListItemTransactionHistoryBinding.inflate(LayoutInflater.from(group.context), group, false)
        }
    }

    /**
     * Passing null turns clicks off again, and handleItemClick then only logs a warning.
     */
    fun setOnItemClickListener(listener: ((TransactionHistoryData) -> Unit)?){
        this.onItemClick = listener
    }

    /**
     * Margins follow position: with three content rows, row 0 gets 16 top and 6 bottom, row 1 gets
     * 6 and 6, and row 2 gets 6 top and 16 bottom, so neighbouring rows sit 6+6 apart. A single
     * row takes the first branch. If a loading row is last, the last content row keeps middle
     * margins.
     */
    private fun applyItemSpacing(holder: TransactionHistoryViewHolder, position: Int) {
        // If the params are not RecyclerView.LayoutParams, the margins stay untouched.
        val layoutParams = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        val context = holder.itemView.context
        val spaceItem8 = context.resources.getDimensionPixelSize(R.dimen._8sdp)
        val spaceItem6 = context.resources.getDimensionPixelSize(R.dimen._6sdp)
        val spaceItem16 = context.resources.getDimensionPixelSize(R.dimen._16sdp)

        if (layoutParams != null) {
            when (getItemViewType(position)) {
                100 -> {
                    if (position == 0) {
                        layoutParams.setMargins(spaceItem16, spaceItem16, spaceItem16, spaceItem6)
                    } else if (position == itemCount - 1) {
                        layoutParams.setMargins(spaceItem16, spaceItem6, spaceItem16, spaceItem16)
                    } else {
                        layoutParams.setMargins(spaceItem16, spaceItem6, spaceItem16, spaceItem6)
                    }
                }
                else -> {
                    // Other row types only get top and bottom margins set; their side margins stay
                    // as they were.
                    layoutParams.topMargin = spaceItem8
                    layoutParams.bottomMargin = spaceItem16
                }
            }
        }
    }
}
