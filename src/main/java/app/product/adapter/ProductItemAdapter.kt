/*
 * Displays product items in a RecyclerView list, one layout per row, and tracks which item is
 * selected. Every bind rewrites the row's name, icon, tags, background and enabled state, because
 * rows are recycled. A tap posts a click event and then a select event on the default EventBus,
 * flags the entry and rebinds it. A pending selectedCode pre-selects the first bound row whose id
 * matches it, once. Selection flags live on the base adapter's entries, and clearSelection resets
 * them all.
 */
package app.product.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterPurchaseProductItemBinding
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoForYouV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import presentation.adapter.ItemListAdapter
import presentation.adapter.ListItem
import productselect.ProductItemClickEvent
import productselect.ProductItemSelectEvent
import org.greenrobot.eventbus.EventBus

/**
 *
 *  ProductItemAdapter
 *  @desc The product item adapter
 *
 */

class ProductItemAdapter(private val context: Context?, private var selectedCode: String? = null) : ItemListAdapter<ProductItemV2Data, ProductItemAdapter.ProductViewHolder>() {

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    holder.binding.let {
      when(it) {
        is AdapterPurchaseProductItemBinding -> {
          val contentItem = getContentItem(position)
          val data = contentItem.item
          bindItem(data, position, it)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    val binding = inflateBinding(viewType, parent)
    return ProductViewHolder(binding)
  }

  /**
   * viewType is ignored, so every row inflates the same product item layout.
   */
  fun inflateBinding(viewType: Int, parent: ViewGroup): ViewBinding {
    return AdapterPurchaseProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  }

  private fun bindItem(data: ProductItemV2Data, position: Int, binding: AdapterPurchaseProductItemBinding) {
    binding.tvItemPrice.text = data.name
    ImageLoader.loadUrl(context, data.icon, binding.imgItem)
    with(binding.root) {
      // Position and data are stored as tags on each bind, so a recycled view's click handler
      // reads the position the view was last bound to.
      setTag(R.string.item_1, position)
      setTag(R.string.item_2, data)
      setOnClickListener {
        EventBus.getDefault().post(ProductItemClickEvent())
        // The select event carries a 1-based position, so the row at position 0 is reported as 1.
        EventBus.getDefault().post(
          ProductItemSelectEvent(
            data, position + 1
          )
        )
        selectItem(getTag(R.string.item_1) as Int)
      }
    }
    // A pending selectedCode selects the matching row on its first bind and posts the same select
    // event a tap would. It is then cleared, so this happens only once.
    val productCode = selectedCode
    if (productCode != null) {
      if (productCode == data.id) {
        EventBus.getDefault().post(
          ProductItemSelectEvent(
            data, position + 1
          )
        )
        getContentItem(position).selected = true
        selectedCode = null
      }
    }
    // Both branches set a background because a recycled view keeps the previous row's drawable.
    if (getContentItem(position).selected) {
      binding.root.setBackgroundResource(R.drawable.bg_product_item_selected_red_outline)
    } else {
      binding.root.setBackgroundResource(R.drawable.bg_product_item_unselected)
    }
    // Enabled state is reset before the type-specific binding, because bindFlashSale may have
    // disabled this recycled view for an item with no quota left.
    binding.tvItemPrice.isEnabled = true
    binding.root.isEnabled = true
    binding.tvQuota.isEnabled = true
    val item = data
    // Non-promo items hide all tags. In the promo branch, flash-sale items get the flash tag and
    // quota bar, promo-for-you items keep their views, and other promo items show only the promo
    // tag.
    when(item) {
      is ProductItemPromoV2Data -> {
        when(data) {
          is ProductItemPromoFlashSaleV2Data -> {
            bindFlashSale(data, binding)
          }
          is ProductItemPromoForYouV2Data -> {
            // promo-for-you items keep their tag views unchanged
          }
          else -> {
            bindPromo(binding)
          }
        }
      }
      else -> {
        bindRegular(binding)
      }
    }
  }

  private fun bindFlashSale(data: ProductItemPromoFlashSaleV2Data, binding: AdapterPurchaseProductItemBinding) {
    with(binding) {
      imgPromoTag.visibility = View.GONE
      listOf(imgFlashTag, layoutFlashSale)
    }.forEach {
      it.visibility = View.VISIBLE
    }
    if (data.isActive) {
      binding.imgFlashTag.setColorFilter(ContextCompat.getColor(context!!, R.color.yellow_f8e71c))
      binding.imgFlashTag.setBackgroundResource(R.drawable.bg_red_d0021b_rounded_rect)
    } else {
      binding.imgFlashTag.setColorFilter(ContextCompat.getColor(context!!, com.peldavik.chat.R.color.grey_2b2e34))
      binding.imgFlashTag.setBackgroundResource(R.drawable.bg_product_item_promo_tag)
    }
    binding.tvQuota.text = String.format(ContentHelper.getTranslation("store_label_limited_time_offer_quota"), data.availableQuota)
    // Rows with no remaining quota are disabled: an availableQuota of 0 disables the row, its name
    // and its quota text.
    val isEnabled = data.availableQuota > 0
    binding.tvItemPrice.isEnabled = isEnabled
    binding.root.isEnabled = isEnabled
    binding.tvQuota.isEnabled = isEnabled
    // The bar shows what is left: a quota of 10 with an availableQuota of 3 fills 3 of 10.
    binding.pbQuota.run {
      max = data.quota.toInt()
      progress = data.availableQuota.toInt()
    }
  }

  private fun bindPromo(binding: AdapterPurchaseProductItemBinding) {
    with(binding) {
      listOf(imgPromoTag, imgFlashTag, layoutFlashSale)
    }.run {
      forEachIndexed { i, view ->
        if (i == 0) {
          view.visibility = View.VISIBLE
        } else {
          view.visibility = View.GONE
        }
      }
    }
  }

  private fun bindRegular(binding: AdapterPurchaseProductItemBinding) {
    with(binding) {
      listOf(imgPromoTag, imgFlashTag, layoutFlashSale)
    }.run {
      forEach {
        it.visibility = View.GONE
      }
    }
  }

  /**
   * The index comes from the view's position tag. Only content entries are flagged, and
   * notifyItemChanged rebinds the row so it picks up the selected outline. Earlier flags stay set
   * until clearSelection runs.
   */
  private fun selectItem(index: Int) {
    val contentItem = entries[index]
    if (contentItem is ListItem.ContentItem<*>) {
      contentItem.selected = true
      notifyItemChanged(index)
    }
  }

  /**
   * Unflags every content entry and refreshes the whole list, since any number of rows may be
   * flagged.
   */
  fun clearSelection() {
    entries.forEach {
      if (it is ListItem.ContentItem<*>) {
        it.selected = false
      }
    }
    notifyDataSetChanged()
  }

  inner class ProductViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

}
