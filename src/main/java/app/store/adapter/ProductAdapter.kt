/*
 * Shows products as rows with a logo and name; tapping a row posts the product's slug on the
 * default EventBus.
 */
package app.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.RelatedProductItemBinding
import domain.event.SlugWrapper
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import org.greenrobot.eventbus.EventBus

class ProductAdapter(
) : BaseAdapter<RecyclerViewData<ProductData>, ProductAdapter.ProductViewHolder>() {

    private fun inflateBinding(parent: ViewGroup): ViewBinding =
        RelatedProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    inner class ProductViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Every entry at a bound position is assumed to be a RecyclerViewItem; the cast fails for
        // any other kind.
        val item = contents[position] as RecyclerViewData.RecyclerViewItem<ProductData>
        bindProduct(item.item, holder.binding as RelatedProductItemBinding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(inflateBinding(parent))

    private fun bindProduct(product: ProductData, binding: RelatedProductItemBinding) {
        with(binding) {
            ImageLoader.loadUrl(root.context, product.logoImage, ivVoucherLogo)
            tvVoucherName.text = product.name
            // The slug rides on the row's tag so the shared click handler reads whichever product
            // the recycled view currently shows.
            root.tag = product.slug
            root.setOnClickListener { onProductClick(it) }
        }
    }

    private fun onProductClick(view: View) {
        // Reads the slug back from the tapped view's tag, which bindProduct set on its latest
        // bind.
        EventBus.getDefault().post(SlugWrapper(view.tag as String))
    }
}
