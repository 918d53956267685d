package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferData
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType
import presentation.adapter.ItemListAdapter

/**
 * The flash-sale offers of FlashSaleSliderView, in a row, with an optional view-all entry at the
 * end. While the sale is still coming soon the offers are shown but can't be picked.
 */
class FlashSaleAdapter(private val context: Context) :
    ItemListAdapter<LimitedOfferData, RecyclerView.ViewHolder>() {

    private var comingSoon = false
    private var onItemSelectAction: ((LimitedOfferData, Int) -> Unit)? = null
    private var onViewAllClickAction: (() -> Unit)? = null

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setComingSoon(comingSoon: Boolean) {
        this.comingSoon = comingSoon
    }

    fun setOnItemSelectAction(action: (LimitedOfferData, Int) -> Unit) {
        onItemSelectAction = action
    }

    fun setOnViewAllClickAction(action: () -> Unit) {
        onViewAllClickAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == RecyclerViewItemType.VIEW_ALL.type) R.layout.component_adapter_item_view_all
        else R.layout.adapter_item_flash_sale
        return ItemHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == RecyclerViewItemType.VIEW_ALL.type) {
            holder.itemView.setOnClickListener { onViewAllClickAction?.invoke() }
            return
        }
        val data = getContentItem(position).item
        holder.itemView.findViewById<TextView>(R.id.textFlashSaleTitle).text = data.title
        ImageLoader.loadUrl(context, data.bannerImage, holder.itemView.findViewById<ImageView>(R.id.imageFlashSaleBanner))
        holder.itemView.setOnClickListener {
            if (!comingSoon) onItemSelectAction?.invoke(data, holder.bindingAdapterPosition)
        }
    }
}
