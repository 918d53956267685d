/*
 * Shows purchasable product items as selectable rows, with extra tags and a quota bar for flash
 * sales. Selection lives on each list entry's selected flag and is changed by taps, by a pending
 * item id matched during binding, or by clearSelection; taps and pending matches also announce the
 * choice on the default EventBus. Each bind resets the enabled state and then picks a look by item
 * type.
 */
package app.store.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterPurchaseProductItemBinding
import domain.event.ClearSelectionEvent
import domain.event.ProductItemSelectEvent
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoForYouData
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import presentation.adapter.ItemListAdapter
import presentation.adapter.ListItem
import org.greenrobot.eventbus.EventBus

class ProductItemAdapter(
    private var pendingItemId: String?
) : ItemListAdapter<ProductItemData, ProductItemAdapter.ProductItemViewHolder>() {

    private fun bindItem(content: ProductItemData, position: Int, binding: AdapterPurchaseProductItemBinding) {
        with(binding) {
            tvItemPrice.text = content.name
            ImageLoader.loadUrl(root.context, content.icon, imgItem)
            // Stores the bound position under a tag key so the click handler uses the row's latest
            // position.
            root.setTag(R.string.item_1, position)
            root.setOnClickListener {
                // A clear event is posted before the select event; the select event carries a
                // one-based position, e.g. the third row (position 2) sends 3, and then the tapped
                // entry is marked selected locally.
                EventBus.getDefault().post(ClearSelectionEvent())
                EventBus.getDefault().post(ProductItemSelectEvent(content, position + 1))
                val index = root.getTag(R.string.item_1) as Int
                selectItem(index)
            }

            // update selection berdasarkan pending ID
            if (pendingItemId != null && pendingItemId == content.id) {
                EventBus.getDefault().post(ProductItemSelectEvent(content, position + 1))
                getContentItem(position).selected = true
                pendingItemId = null
            }

            if (getContentItem(position).selected) {
                root.setBackgroundResource(R.drawable.bg_product_item_selected_red_outline)
            } else {
                root.setBackgroundResource(R.drawable.bg_product_item_unselected)
            }
            // Views are recycled, so rows are re-enabled here before any type check; only
            // bindFlashSale turns them off again, when no quota is left.
            tvItemPrice.isEnabled = true
            root.isEnabled = true
            tvQuota.isEnabled = true

            // Flash sale items get the full flash layout; promo items for you look like regular
            // items despite being promos; other promos show only the promo tag; non-promo items
            // are regular.
            if (content is ProductItemPromoData) {
                if (content is ProductItemPromoFlashSaleData) {
                    bindFlashSale(content, binding)
                } else if (content is ProductItemPromoForYouData) {
                    bindRegular(binding)
                } else {
                    bindPromo(binding)
                }
            } else {
                bindRegular(binding)
            }
        }
    }

    private fun bindFlashSale(
        content: ProductItemPromoFlashSaleData,
        binding: AdapterPurchaseProductItemBinding
    ) {
        binding.imgPromoTag.visibility = View.GONE
        binding.imgFlashTag.visibility = View.VISIBLE
        binding.layoutFlashSale.visibility = View.VISIBLE

        // Active sales use one tint and background on the flash tag, inactive ones another.
        when (content.isActive) {
            true -> {
                binding.imgFlashTag.setColorFilter(
                    ContextCompat.getColor(binding.root.context, R.color.yellow_f8e71c)
                )
                binding.imgFlashTag.setBackgroundResource(R.drawable.bg_red_d0021b_rounded_rect)
            }
            else -> {
                binding.imgFlashTag.setColorFilter(
                    ContextCompat.getColor(binding.root.context, com.peldavik.chat.R.color.grey_2b2e34)
                )
                binding.imgFlashTag.setBackgroundResource(R.drawable.bg_product_item_promo_tag)
            }
        }

        // The translated template is filled with the remaining quota.
        binding.tvQuota.text = String.format(
            ContentHelper.getTranslation("store_label_limited_time_offer_quota"),
            content.availableQuota
        )

        // With zero or negative remaining quota, the price, the row and the quota label are all
        // disabled.
        when (content.availableQuota > 0) {
            true -> {
                binding.tvItemPrice.isEnabled = true
                binding.root.isEnabled = true
                binding.tvQuota.isEnabled = true
            }
            else -> {
                binding.tvItemPrice.isEnabled = false
                binding.root.isEnabled = false
                binding.tvQuota.isEnabled = false
            }
        }

        // The bar's max is the total quota and its progress the remaining one, e.g. 12 left of 50
        // fills about a quarter.
        binding.pbQuota.max = content.quota.toInt()
        binding.pbQuota.progress = content.availableQuota.toInt()
    }

    private fun bindPromo(binding: AdapterPurchaseProductItemBinding) {
        binding.imgPromoTag.visibility = View.VISIBLE
        binding.imgFlashTag.visibility = View.GONE
        binding.layoutFlashSale.visibility = View.GONE
    }

    private fun bindRegular(binding: AdapterPurchaseProductItemBinding) {
        binding.imgPromoTag.visibility = View.GONE
        binding.imgFlashTag.visibility = View.GONE
        binding.layoutFlashSale.visibility = View.GONE
    }

    /**
     * Marks only the content entry at index, leaving the others as they were, and rebinds that
     * row; other entry kinds are ignored.
     */
    private fun selectItem(index: Int) {
        when (val item = entries[index]) {
            is ListItem.ContentItem<ProductItemData> -> {
                item.selected = true
                notifyItemChanged(index)
            }
            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        entries.forEach {
            when (it) {
                is ListItem.ContentItem<ProductItemData> -> it.selected = false
                else -> Unit
            }
        }
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored; every row uses the same purchase item layout.
     */
    fun inflateBinding(viewType: Int, parent: ViewGroup): ViewBinding =
        AdapterPurchaseProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    inner class ProductItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        // Binding happens only for the purchase item layout, which is the only one inflateBinding
        // creates.
        if (holder.binding is AdapterPurchaseProductItemBinding) {
            bindItem(
                getContentItem(position).item,
                position,
                holder.binding as AdapterPurchaseProductItemBinding
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder =
        ProductItemViewHolder(inflateBinding(viewType, parent))
}
