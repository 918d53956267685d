/*
 * Renders a RecyclerView list that mixes product rows with a loading row, and turns taps on a
 * product into events on the default EventBus. getItemViewType maps each list entry to a view
 * type, createBinding inflates the layout for that type, and onBindViewHolder fills only product
 * layouts, through bindItem. Both the row tap and the buy button post the same
 * ProductSelectedEvent, carrying the item and its position.
 */
package app.product.list2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.binding.AdapterItemLoadMoreBinding
import app.binding.AdapterItemStoreProductSearchBinding
import app.home.presenter2.ProductSelectedEvent

import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.product.ProductData

import presentation.adapter.ListItem

import org.greenrobot.eventbus.EventBus

class ProductAdapter : BaseAdapter<ListItem<ProductData>, ProductAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(createBinding(viewType, parent))
    }

    // 404 is the view type of the loading row, every other type uses the product row
    private fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding =
        when (viewType) {
            404 -> AdapterItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            else -> AdapterItemStoreProductSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

    /**
     * Fills one product row and sets its two click listeners; the position is captured when the
     * row is bound and is sent with the event.
     */
    private fun bindItem(
        data: ProductData,
        position: Int,
        binding: AdapterItemStoreProductSearchBinding
    ) {
        // isMaintenance must be non-null here, since !! throws otherwise. Rows are recycled, so
        // the else branch removes the grey and hides the label, or a reused row would keep an
        // earlier product's maintenance look.
        if (data.isMaintenance!!) {
            ImageLoader().applyGrayscale(binding.ivBanner)
            ImageLoader().applyGrayscale(binding.ivGame)
            binding.tvMaintenance.visibility = View.VISIBLE
        } else {
            ImageLoader().removeGrayscale(binding.ivBanner)
            ImageLoader().removeGrayscale(binding.ivGame)
            binding.tvMaintenance.visibility = View.GONE
        }

        binding.tvProductName.text = data.name
        // The description text shows the default price.
        binding.tvProductDescription.text = data.priceDefault

        ImageLoader.loadUrl(binding.root.context, data.imageBanner, binding.ivBanner)
        ImageLoader.loadUrl(binding.root.context, data.image, binding.ivGame)

        binding.root.setOnClickListener {
            onItemClick(data, position, it)
        }

        binding.btnBuy.setOnClickListener {
            onButtonClick(data, position, it)
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        with(holder.binding) {
            // Loading rows take no data and stay as inflated; the cast below relies on a product
            // binding only sitting at a ContentItem position.
            if (this is AdapterItemStoreProductSearchBinding) {
                bindItem((contents[position] as ListItem.ContentItem<ProductData>).item, position, this)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // 404 must match the loading case in createBinding; 100, 500 and 501 all fall to its else
        // branch and get the product layout.
        return when (contents[position]) {
            is ListItem.ContentItem<*> -> 100
            is ListItem.LoadingItem -> 404
            is ListItem.ViewMoreItem -> 501
            is ListItem.ViewAllItem -> 500
        }
    }

    /**
     * View holder section.
     */
    inner class ProductViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Both handlers post an identical ProductSelectedEvent(item, position) to the default
         * EventBus, so subscribers cannot tell a row tap from a buy tap.
         */
        private fun onItemClick(
            item: ProductData, position: Int, view: View?
        ) {
            EventBus.getDefault().post(ProductSelectedEvent(item, position))
        }

        private fun onButtonClick(
            item: ProductData, position: Int, view: View?
        ) {
            EventBus.getDefault().post(ProductSelectedEvent(item, position))
        }
    }

}
