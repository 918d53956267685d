/*
 * Displays search product items in a RecyclerView, either as a two-column grid or as a horizontal
 * strip, depending on layoutType. Each item's itemViewType picks the layout to inflate and what a
 * click does. The item's position decides the margins written into its RecyclerView.LayoutParams.
 * Clicks are not handled here; they are posted to the default EventBus as a VoucherItem or a
 * LoadMoreEvent. layoutType is read both when holders are created and when they are bound, so it
 * should be set before items are shown.
 */
package app.search.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import id.co.obrolia.R.id as ViewIds
import app.search2.LoadMoreEvent
import app.search2.VoucherItem
import com.peldavik.chat.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.AdapterLayoutType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.product.ProductData

class ProductListAdapter(var context: Context? = null) :
    BaseAdapter<ProductData, ProductListAdapter.ProductViewHolder>() {

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Defaults to GRID. HORIZONTAL switches both the voucher layout and the margin scheme, and a
     * value other than GRID or HORIZONTAL gets no margin adjustment during binding.
     */
    var layoutType: AdapterLayoutType = AdapterLayoutType.GRID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val layoutId = getLayoutResId(viewType)
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        // Jika horizontal, lebar item 40% dari lebar parent
        if (layoutType == AdapterLayoutType.HORIZONTAL) {
            val params = view.layoutParams
            val screenWidth = parent.measuredWidth

            // Fixes the item width at 40% of the parent's measured width, truncated to an integer;
            // for example, a 1000px-wide parent gives 400px-wide items.
            params.width = (screenWidth * 0.40).toInt()
            view.layoutParams = params
        }
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val itemView = holder.itemView
        // Binding is skipped when no item is returned for the position.
        val item = getContent(position)
        if (item != null) {
            if (layoutType == AdapterLayoutType.GRID)
                applyGridMargins(holder, position)
            else if (layoutType == AdapterLayoutType.HORIZONTAL)
                applyHorizontalMargins(holder, position)

            // 100: item voucher, 501: item lihat semua
            if (item.itemViewType == 100) {
                ImageLoader.loadUrl(
                    itemView.context,
                    item.imageDisplay,
                    itemView.findViewById<ImageView>(ViewIds.ivVoucherBackground)
                )
                ImageLoader.loadUrl(
                    itemView.context,
                    item.image,
                    itemView.findViewById<CircleImageView>(ViewIds.ivVoucherLogo)
                )

                itemView.findViewById<TextView>(ViewIds.tvVoucherPrice).text = item.priceDefault

                itemView.setOnClickListener {
                    onVoucherClicked(item, it)
                }
            } else if (item.itemViewType == 501) {
                itemView.setOnClickListener {
                    onLoadMoreClicked(it)
                }
            }
        }
    }

    private fun getLayoutResId(viewType: Int): Int {
        // viewType comes from getItemViewType, which is the item's itemViewType. 404 and 501 have
        // their own layouts, and every other value, including 100, falls back to the voucher
        // layout for the current layoutType.
        return when (viewType) {
            404 -> id.co.obrolia.R.layout.adapter_item_load_more
            501 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
            else -> {
                if (layoutType == AdapterLayoutType.HORIZONTAL) id.co.obrolia.R.layout.adapter_item_search_voucher_horizontal_v3
                else id.co.obrolia.R.layout.adapter_item_search_voucher_v3
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getContent(position)
        // Returns the item's own itemViewType unchanged, so onCreateViewHolder can map it to a
        // layout.
        return item.itemViewType
    }

    private fun onVoucherClicked(item: ProductData, it: View) {
        // The subscriber receives the bound ProductData wrapped in a VoucherItem; the clicked view
        // is not used.
        EventBus.getDefault().post(VoucherItem(item))
    }

    private fun onLoadMoreClicked(it: View) {
        EventBus.getDefault().post(LoadMoreEvent())
    }

    /**
     * Sets margins for the horizontal strip. The outer edges of the strip get the larger 16sdp
     * spacing, and each side facing a neighbour gets 6sdp, so adjacent items end up 12sdp apart.
     * Vertical margins are reset to zero in every case.
     */
    private fun applyHorizontalMargins(holder: ProductViewHolder, position: Int) {
        val itemView = holder.itemView

        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            val marginStart = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)
            val marginBetween = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

            // Position 0 is matched before itemCount - 1, so a lone item gets the left-edge
            // margins. With five items, position 4 takes the right-edge case and gets a 16sdp
            // marginEnd.
            when (position) {
                0 -> { // Paling kiri
                    params.marginStart = marginStart
                    params.marginEnd = marginBetween
                    params.topMargin = 0
                    params.bottomMargin = 0
                }

                itemCount - 1 -> { // Paling kanan
                    params.marginStart = marginBetween
                    params.marginEnd = marginStart
                    params.topMargin = 0
                    params.bottomMargin = 0
                }

                else -> { // Di antara item
                    params.marginStart = marginBetween
                    params.marginEnd = marginBetween
                    params.topMargin = 0
                    params.bottomMargin = 0
                }
            }
        }
    }

    /**
     * Sets margins for a two-column grid. Even positions form the left column and odd positions
     * the right column. Each item gets the 12sdp edge margin on its outer side and 8sdp on the
     * side facing the other column.
     */
    private fun applyGridMargins(holder: ProductViewHolder, position: Int) {
        val itemView = holder.itemView
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams

            val marginTopFirstItem =
                itemView.context.resources.getDimensionPixelSize(R.dimen._12sdp)
            val marginBottomAll =
                itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)
            val marginBetween =
                itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)
            val marginHorizontalEdge =
                itemView.context.resources.getDimensionPixelSize(R.dimen._12sdp)

            // Only positions 0 and 1, the first row, get the 12sdp top margin. Later rows use 8sdp
            // above and below, so rows sit 16sdp apart. For example, position 4 is even, so it is
            // in the left column with start 12sdp and end 8sdp.
            when (position) {
                0 -> { // Row pertama
                    params.marginStart = marginHorizontalEdge
                    params.marginEnd = marginBetween
                    params.topMargin = marginTopFirstItem
                    params.bottomMargin = marginBottomAll
                }

                1 -> { // Row pertama
                    params.marginStart = marginBetween
                    params.marginEnd = marginHorizontalEdge
                    params.topMargin = marginTopFirstItem
                    params.bottomMargin = marginBottomAll
                }

                else -> {
                    if (position % 2 == 0) {
                        // Posisi kiri
                        params.marginStart = marginHorizontalEdge
                        params.marginEnd = marginBetween
                        params.topMargin = marginBottomAll
                        params.bottomMargin = marginBottomAll
                    } else {
                        // Posisi kanan
                        params.marginStart = marginBetween
                        params.marginEnd = marginHorizontalEdge
                        params.topMargin = marginBottomAll
                        params.bottomMargin = marginBottomAll
                    }
                }
            }
        }
    }
}
