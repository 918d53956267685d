/*
 * Adapts a list of products for a spinner and shows each product's logo and name both in the
 * collapsed view and in the drop-down rows. setItems replaces the whole list and notifies the
 * spinner. Both view methods inflate a new binding on every call and read the product at the given
 * position.
 */
package app.tournament.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.ListItemTournamentCreateProductBinding
import app.binding.SpinnerPlaceholderBinding
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.helper.view.ImageLoader

class ProductAdapter : BaseAdapter() {

    private val items = mutableListOf<ProductData>()

    /**
     * Positions follow the order of the list passed to setItems.
     */
    override fun getItem(position: Int) = items[position]

    override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val item = items[i]
        val binding = ListItemTournamentCreateProductBinding.inflate(
            LayoutInflater.from(viewGroup?.context),
            viewGroup,
            false
        )
        // ImageLoader loads logoImage into the row's image view using the context of the inflated
        // root.
        ImageLoader.loadUrl(binding.root.context, item.logoImage, binding.imageLogo)
        binding.textName.text = item.name

        return binding.root
    }

    override fun getCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val item = items[position]
        val binding = SpinnerPlaceholderBinding.inflate(
            LayoutInflater.from(viewGroup?.context),
            viewGroup,
            false
        )
        ImageLoader.loadUrl(binding.root.context, item.logoImage, binding.imageLogo)
        binding.textName.text = item.name

        return binding.root
    }

    fun setItems(products: List<ProductData>) = run {
        items.clear()
        items.addAll(products)
        notifyDataSetChanged()
    }
}
