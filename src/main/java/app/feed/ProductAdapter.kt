/*
 * Binds ProductItem rows into a list, choosing the layout from each item's viewType: 404 gives a
 * load-more row, 501 a view-all row, and any other value the voucher card. Each created view is
 * sized to 40% of the parent's measured width, and each bind sets margins by position. Voucher
 * rows (type 100) are filled with images, price and name, and the optional voucherLogoUrl and
 * voucherBackgroundUrl override the item's own image and banner. Clicks on voucher and view-all
 * rows both post the item, wrapped in ProductItemHolder, to the default EventBus.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.chat.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.product.product_item.ProductItem
import org.greenrobot.eventbus.EventBus

class ProductAdapter : BaseAdapter<ProductItem, ProductAdapter.ProductViewHolder>() {

    /**
     * When set, this replaces every voucher row's logo; null falls back to the item's own image.
     */
    var voucherLogoUrl: String? = null
    /**
     * When set, this replaces every voucher row's background; null falls back to the item's
     * imageBanner.
     */
    var voucherBackgroundUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutForType(viewType), parent, false)
        val layoutParams = view.layoutParams
        // Example: a parent measured at 1000 px gives items 400 px wide.
        layoutParams.width = (parent.measuredWidth * 0.4).toInt()
        view.layoutParams = layoutParams
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val view = holder.itemView
        val data = getContent(position)

        if (view.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

            val sideMargin = view.context.resources.getDimensionPixelSize(R.dimen._17sdp)
            val topMargin = view.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

            // The top margin takes the _17sdp value held in sideMargin, while the _6sdp value held
            // in topMargin is used below as horizontal spacing.
            layoutParams.topMargin = sideMargin

            // The first item gets _17sdp at its start and _6sdp at its end; later items get _6sdp
            // on both sides, so neighbours sit 12sdp apart.
            if (position == 0) {
                layoutParams.marginStart = sideMargin
                layoutParams.marginEnd = topMargin
            } else {
                layoutParams.marginStart = topMargin
                layoutParams.marginEnd = topMargin
            }
        }

        if (data.viewType == 100) {
            view.context.apply {
                ImageLoader.loadUrl(this, voucherBackgroundUrl ?: data.imageBanner, view.findViewById<ImageView>(ViewIds.ivVoucherBackground))
                ImageLoader.loadUrl(this, voucherLogoUrl ?: data.image, view.findViewById<CircleImageView>(ViewIds.ivVoucherLogo))

                // Requires a non-null price: a null price throws NullPointerException here before
                // the name is set.
                view.findViewById<TextView>(ViewIds.tvVoucherPrice).text = CurrencyFormatter.formatPrice(data.price!!.toLong())
                view.findViewById<TranslationTextView>(ViewIds.tvVoucherStartFrom).text = data.name
            }

            view.setOnClickListener {
                openVoucher(data, it)
            }
        } else if (data.viewType == 501) {
            view.setOnClickListener {
                openViewAll(data, it)
            }
        }
    }

    private fun layoutForType(viewType: Int): Int {
        return when (viewType) {
            404 -> {
                id.co.obrolia.R.layout.adapter_item_load_more
            }
            501 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
            else -> {
                id.co.obrolia.R.layout.adapter_item_game_feed_voucher_v3
            }
        }
    }

    /**
     * openViewAll posts this same event type, so receivers can tell the cases apart only from the
     * item's contents.
     */
    private fun openVoucher(item: ProductItem, view: View) {
        EventBus.getDefault().post(ProductItemHolder(item))
    }

    private fun openViewAll(item: ProductItem, view: View) {
        EventBus.getDefault().post(ProductItemHolder(item))
    }


    /**
     * The item's own viewType drives both this and layoutForType when onCreateViewHolder runs.
     */
    override fun getItemViewType(position: Int): Int {
        return getContent(position).viewType
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
