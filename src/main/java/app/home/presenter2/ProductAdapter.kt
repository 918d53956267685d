/*
 * Shows products in a grid with extra rows for loading, view more and view all, mapping each list
 * entry to a numeric view type and then to a layout binding. Product rows get column-dependent
 * margins, size-aware image loads, a language-dependent ribbon and a maintenance look. Binding a
 * product, tapping a product and tapping a view-more row each post an event on the default
 * EventBus. The language code is read from preferences each time a holder is created and is used
 * by later binds.
 */
package app.home.presenter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemLoadMoreBinding
import app.binding.TopupProductItemBinding
import app.binding.ViewMoreItemBinding
import app.preference.AppPreference
import com.peldavik.forum.R
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.LocaleHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.product.ProductData
import presentation.adapter.ListItem

class ProductAdapter(
    private val context: Context
) : BaseAdapter<ListItem<ProductData>, ProductAdapter.ProductViewHolder>() {

    /**
     * Preferences come from the application component; only languageCode is read from them.
     */
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()
    /**
     * Set in onCreateViewHolder; a holder is always created before it is bound, so bindProduct
     * finds it initialised.
     */
    private lateinit var language: String

    inner class ProductViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    // View types: 100 product, 404 loading, 500 view more, 501 view all
    override fun getItemViewType(position: Int): Int {
        return when (contents[position]) {
            is ListItem.LoadingItem -> 404
            is ListItem.ViewMoreItem -> 500
            is ListItem.ViewAllItem -> 501
            is ListItem.ContentItem -> 100
        }
    }

    /**
     * The view-all row (501) gets the view-more layout; any type except 404, 500 and 501 gets the
     * product layout.
     */
    private fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding = when (viewType) {
        100 -> TopupProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        404 -> AdapterItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        500, 501 -> ViewMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        else -> TopupProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {

        language = sessionPreference.languageCode
        val binding = createBinding(viewType, parent)

        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {

        // Loading rows (404) have nothing to bind; view-more and view-all rows share one binding
        // and the same click.
        when (holder.binding) {
            is TopupProductItemBinding -> bindProduct((contents[position] as ListItem.ContentItem<ProductData>).item, position, holder.binding)
            is ViewMoreItemBinding -> bindLoading(holder.binding)
        }
    }

    private fun bindLoading(binding: ViewMoreItemBinding) {
        binding.root.setOnClickListener { onLoadingClick(it) }
    }

    private fun onLoadingClick(view: View) {
        EventDispatcher.getDefault().post(ViewMoreProductEvent())
    }

    private fun bindProduct(data: ProductData, position: Int, binding: TopupProductItemBinding) {

        val itemParams = binding.root.layoutParams as GridLayoutManager.LayoutParams
        val marginStart = context.resources.getDimensionPixelSize(R.dimen._16sdp)
        val marginSmall = context.resources.getDimensionPixelSize(R.dimen._6sdp)
        // Even positions get a 16sdp start and 6sdp end, and odd ones the reverse, so position 3
        // gets 6sdp start and 16sdp end. Margins are reset on each bind because recycled views
        // keep their old params.
        when (position % 2 == 0) {
            true -> {
                itemParams.marginStart = marginStart
                itemParams.marginEnd = marginSmall
            }

            false -> {
                itemParams.marginStart = marginSmall
                itemParams.marginEnd = marginStart
            }
        }
        binding.root.layoutParams = itemParams

        // Images are loaded after layout so the views have their final size
        binding.ivVoucherBackground.post { loadThumbnail(this, data, binding) }
        // Inside the posted lambda, this is the adapter, which is passed so the loaders can reach
        // its context.
        binding.ivVoucherLogo.post { loadBanner(this, data, binding) }
        binding.tvProductName.text = data.name

        if (data.isRibbon) {
            binding.tvVoucherPromo.fadeIn()
            // Only the Indonesian constant and "en" set text; any other code leaves the ribbon
            // text from the view's previous bind.
            when (language) {
                LocaleHelper.LANGUAGE_INDONESIAN -> binding.tvVoucherPromo.text = data.ribbonTextId
                "en" -> binding.tvVoucherPromo.text = data.ribbonTextEn
                else -> {}
            }
        } else {
            binding.tvVoucherPromo.hide()
        }

        // A null isMaintenance counts as false. This block runs after the ribbon one, so
        // maintenance hides the ribbon even when isRibbon is true, and grayscale is applied or
        // removed on both images every bind.
        when (data.isMaintenance == true) {
            true -> {
                binding.tvMaintenance.fadeIn()
                binding.tvVoucherPromo.hide()
                ImageLoader().applyGrayscale(binding.ivVoucherLogo)
                ImageLoader().applyGrayscale(binding.ivVoucherBackground)
            }

            false -> {
                binding.tvMaintenance.hide()
                ImageLoader().removeGrayscale(binding.ivVoucherLogo)
                ImageLoader().removeGrayscale(binding.ivVoucherBackground)
            }
        }

        // Posted on every bind, including when a recycled row scrolls back into view and is bound
        // again.
        EventDispatcher.getDefault().post(ProductVisibleEvent(data, position))

        // The item and its bind-time position are stored on the view and read back by
        // onProductClick.
        binding.root.setTag(id.co.obrolia.R.string.item_1, data)
        binding.root.setTag(id.co.obrolia.R.string.item_2, position)
        binding.root.setOnClickListener { onProductClick(it) }
    }

    private fun loadThumbnail(
        adapter: ProductAdapter,
        product: ProductData,
        binding: TopupProductItemBinding
    ) {
        // Width and height are read inside the posted runnable, after layout, and passed as the
        // target size.
        ImageLoader.loadUrlResized(
            adapter.context,
            product.imageBanner,
            binding.ivVoucherBackground,
            binding.ivVoucherBackground.width,
            binding.ivVoucherBackground.height
        )
    }

    private fun loadBanner(
        adapter: ProductAdapter,
        product: ProductData,
        binding: TopupProductItemBinding
    ) {
        ImageLoader.loadUrlResized(
            adapter.context,
            product.image,
            binding.ivVoucherLogo,
            binding.ivVoucherLogo.width,
            binding.ivVoucherLogo.height
        )
    }

    private fun onProductClick(view: View) {
        val item = view.getTag(id.co.obrolia.R.string.item_1) as ProductData
        val position = view.getTag(id.co.obrolia.R.string.item_2) as Int

        EventDispatcher.getDefault().post(ProductSelectedEvent(item, position))
    }
}
