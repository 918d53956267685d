/*
 * Binds promo-eligible product models to rows showing each product's image and name. Every view
 * type inflates the same product layout, but only type 100 rows are bound. Tapping a row passes
 * its product, possibly null, to the optional listener.
 */
package app.promocode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.promo.PromoProductEligibleListener
import id.co.obrolia.R.id as ViewIds
import viewholder.PrimaryViewHolder
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.page.shop.promo_code.model.PromoCodeProductModel

class PromoProductAdapter(context: Context): BaseAdapter<PromoCodeProductModel, PrimaryViewHolder>() {

    /**
     * When null, row taps have no effect.
     */
    var listener: PromoProductEligibleListener? = null

    private fun onProductClick(product: PromoCodeResponse.PromoCode.DetailProductItemEligible.Data?, view: View?) {
        listener?.onProductEligibleSelected(product)
    }

    private fun bindProduct(holder: PrimaryViewHolder, product: PromoCodeResponse.PromoCode.DetailProductItemEligible.Data?) {
        val itemView = holder.itemView
        // Loads the product image URL into the banner view.
        ImageLoader.loadUrl(itemView.context, product?.image,
            itemView.findViewById<ImageView>(ViewIds.image_banner))
        itemView.findViewById<TextView>(ViewIds.text_product_name).text = product?.productName
        // Reset on each bind so a recycled row reports its current product.
        itemView.setOnClickListener { view -> onProductClick(product, view) }
    }

    // View type 100 is a product item
    override fun onBindViewHolder(holder: PrimaryViewHolder, i: Int) {
        // Other view types are left unbound.
        when(getItemViewType(i)) {
            100 -> bindProduct(holder, getContent(i).promoCodeProduct)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PrimaryViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_promo_code_product, parent, false)

        return PrimaryViewHolder(view)
    }

    override fun getItemViewType(i: Int): Int {
        return getContent(i).itemViewType
    }

}
