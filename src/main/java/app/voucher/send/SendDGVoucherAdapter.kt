/*
 * A RecyclerView adapter that shows voucher products as rows with an image and a name, and reports
 * row clicks to ProductItemListener together with the product and its position. Each product is
 * wrapped in a StoreModel whose storeType is used as the view type. onCreateViewHolder picks a
 * layout from that type, and onBindViewHolder fills only type 500 rows. Click data travels through
 * the view tags item_1 and item_2, which are set during binding and read back in onItemClick.
 */
package app.voucher.send

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.product2.ProductItemListener
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.other.holder.SendDGVoucherViewHolder
import id.co.obrolia.page.shop.landing.model.StoreModel
import org.apache.commons.lang3.StringUtils

// View types: 500 = voucher item, 404 = load more
class SendDGVoucherAdapter(private val context: Context, private val listener: ProductItemListener) :
    BaseAdapter<StoreModel, SendDGVoucherViewHolder>() {

    /**
     * Each product is appended after the existing contents with type 500, followed by a full
     * refresh. An empty list still triggers the refresh.
     */
    fun addProducts(products: List<ProductResponse.Product>) {
        for (product in products) {
            contents.add(StoreModel(product, 500))
        }
        notifyDataSetChanged()
    }

    /**
     * The position is the one tagged at bind time, not looked up again at click time.
     */
    private fun onItemClick(view: View) {
        val product = view.getTag(R.string.item_1) as ProductResponse.Product
        val itemPosition = view.getTag(R.string.item_2) as Int
        listener.onProductItemClicked(product, itemPosition)
    }

    override fun onBindViewHolder(holder: SendDGVoucherViewHolder, position: Int) {
        when (getItemViewType(position)) {
            500 -> {
                val product = getContent(holder.adapterPosition).product
                // A product without an id gets no image or name set here, but it still receives
                // its tags and the click listener.
                if (product?.id != null) {
                    product.let {
                        ImageLoader.loadUrl(context, it.image, holder.productImage)
                        // gameName takes priority over name. For example, a null gameName falls
                        // back to name.
                        holder.productName.text =
                            if (StringUtils.isNotEmpty(it.gameName)) it.gameName else it.name
                    }
                }

                holder.itemView.setTag(R.string.item_1, product)
                holder.itemView.setTag(R.string.item_2, holder.adapterPosition)
                holder.itemView.setOnClickListener { onItemClick(it) }
            }
        }
    }

    /**
     * Iterating over a copy lets entries be removed from contents without a
     * ConcurrentModificationException. Every entry with storeType 702 is removed.
     */
    fun removeLoadMore2() {
        val models = ArrayList(this.contents)
        for (model in models) {
            if (model.storeType == 702) {
                contents.remove(model)
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendDGVoucherViewHolder {
        val layout = when (viewType) {
            500 -> id.co.obrolia.R.layout.adapter_send_dg_voucher
            404 -> id.co.obrolia.R.layout.adapter_item_load_more
            else -> 0
        }

        val view =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return SendDGVoucherViewHolder(view)
    }

    /**
     * The row type is the storeType carried by the model at that position.
     */
    override fun getItemViewType(position: Int): Int {
        return getContent(position).storeType
    }

}
