/*
 * Shows product cards and a view-all entry in one list built on ItemListAdapter, with cards sized
 * to 40% of the parent width. onCreateViewHolder lets createBinding choose the layout from the
 * view type, and onBindViewHolder branches on which binding the holder carries. A product card
 * sets its image, promo and maintenance state and posts a visible event. It also stores its
 * product and position as view tags, so the shared click handler can post a selection event. The
 * view-all entry posts a view-more event, and applyMargins gives positions 0 and 1 a wider start
 * margin.
 */
package app.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import presentation.adapter.ItemListAdapter

import app.binding.TopupProductItemBinding
import app.binding.ViewAllNavigationBinding

import app.home.presenter2.ProductV2SelectedEvent
import app.home.presenter2.ProductV2VisibleEvent
import app.home.presenter2.ViewMoreProductEvent

import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType

import org.greenrobot.eventbus.EventBus

class ProductAdapter (
    private val context: Context
) : ItemListAdapter<ProductData, ProductAdapter.ProductViewHolder>() {

    /**
     * Runs on every bind, and each visible state is set in both branches, because a recycled card
     * keeps whatever the previous item left on it.
     */
    private fun bindProductItem(productItemBinding: TopupProductItemBinding, data: ProductData, position: Int) {
        // The load is posted to run later on the UI thread, so the width and height read in
        // loadPrimaryImage are taken then rather than at bind time.
        productItemBinding.ivVoucherBackground.post {
            loadPrimaryImage(data, productItemBinding)
        }

        productItemBinding.ivVoucherLogo.post {
            loadSecondaryImage(data, productItemBinding)
        }

        productItemBinding.tvProductName.text = data.name

        if (data.hasPromo) {
            productItemBinding.tvVoucherPromo.fadeIn()
            productItemBinding.tvVoucherPromo.text = data.promoText
        }
        else {
            productItemBinding.tvVoucherPromo.hide()
        }

        // Runs after the promo block, so maintenance wins: with hasPromo true and isMaintenance
        // true, the promo label first fades in and then ends hidden.
        if (data.isMaintenance) {
            productItemBinding.tvMaintenance.fadeIn()
            productItemBinding.tvVoucherPromo.hide()

            ImageLoader().applyGrayscale(productItemBinding.ivVoucherLogo)
            ImageLoader().applyGrayscale(productItemBinding.ivVoucherBackground)
        }
        else {
            productItemBinding.tvMaintenance.hide()

            // Clearing grayscale on the else path stops a recycled card that last showed a
            // maintenance item from staying gray.
            ImageLoader().removeGrayscale(productItemBinding.ivVoucherLogo)
            ImageLoader().removeGrayscale(productItemBinding.ivVoucherBackground)
        }

        // Posted on each bind, so the same product can be reported again when it is rebound or
        // scrolls back into view.
        EventBus.getDefault().post(ProductV2VisibleEvent(data, position))

        // Rewritten on each bind, so a recycled view's click reports its current product and
        // position, not those of an earlier item.
        productItemBinding.root.setTag(R.string.item_1, data)
        productItemBinding.root.setTag(R.string.item_2, position)
        productItemBinding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    /**
     * The image is requested at the view's current width and height, so it depends on being called
     * after the view has a size.
     */
    private fun loadPrimaryImage(data: ProductData, productItemBinding: TopupProductItemBinding) {
        ImageLoader.loadUrlResized(
            context
            ,data.bannerImage
            ,productItemBinding.ivVoucherBackground
            ,productItemBinding.ivVoucherBackground.width
            ,productItemBinding.ivVoucherBackground.height
        )
    }

    private fun loadSecondaryImage(data: ProductData, productItemBinding: TopupProductItemBinding) {
        ImageLoader.loadUrlResized(
            context
            ,data.logoImage
            ,productItemBinding.ivVoucherLogo
            ,productItemBinding.ivVoucherLogo.width
            ,productItemBinding.ivVoucherLogo.height
        )
    }

    /**
     * Reads the tags set in bindProductItem; the casts throw if the clicked view was never bound
     * as a product card.
     */
    private fun onItemClick(view: View) {
        val product = view.getTag(R.string.item_1) as ProductData
        val position = view.getTag(R.string.item_2) as Int

        EventBus.getDefault().post(ProductV2SelectedEvent(product, position))
    }

    /**
     * The branch is chosen by the holder's binding class, which createBinding fixed from the view
     * type.
     */
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (holder.binding is TopupProductItemBinding) {
            // The content item is cast to ProductData, so a non-product item paired with a card
            // binding throws here.
            bindProductItem(holder.binding, getContentItem(position).item as ProductData, position)
        }
        else if (holder.binding is ViewAllNavigationBinding) {
            holder.binding.root.setOnClickListener {
                onViewAllClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ProductViewHolder {
        val binding = createBinding(type, parent)

        // each item takes 40% of the list width
        binding.root.layoutParams = binding.root.layoutParams.apply {
            // Uses the parent's measured width at creation time, for example a 1000 px parent
            // gives each item 400 px.
            width = (parent.measuredWidth.toDouble() * 0.4).toInt()
        }

        return ProductViewHolder(binding)
    }

    /**
     * Holds the general ViewBinding type, so one holder class serves both the card and the
     * view-all layouts.
     */
    inner class ProductViewHolder constructor(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun applyMargins(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        /**
         * The cast assumes the list uses a GridLayoutManager and throws with any other layout
         * params.
         */
        val layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams

        val oversizedDecorationSpace = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)
        val decorationSpace = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

        /**
         * Positions 0 and 1 get 16sdp at the start and 6sdp at the end; position 2 and later get
         * 6sdp on both sides.
         */
        if (position == 0 || position == 1) {
            layoutParams.apply {
                marginStart = oversizedDecorationSpace
                marginEnd = decorationSpace
            }
        }
        else {
            layoutParams.apply {
                marginStart = decorationSpace
                marginEnd = decorationSpace
            }
        }

        /**
         * Assigning the params back through the setter requests a new layout, so the margin
         * changes take effect.
         */
        itemView.layoutParams = layoutParams
    }

    /**
     * Only VIEW_ALL gets the navigation layout; every other type, including unknown ones, inflates
     * a product card.
     */
    fun createBinding(type: Int, parent: ViewGroup): ViewBinding {
        return if (type == RecyclerViewItemType.VIEW_ALL.type) {
            ViewAllNavigationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
        else {
            TopupProductItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
    }

    private fun onViewAllClick(view: View?) {
        // The event carries no data, and the clicked view is not used.
        EventBus.getDefault().post(ViewMoreProductEvent())
    }
}
