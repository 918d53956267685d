/*
 * Adapts one product's items for a spinner and shows each item's name and effective price, using
 * one layout for the collapsed view and another for the drop-down rows. setItems swaps in a new
 * list and notifies the spinner. Both view methods inflate a fresh binding on each call, with no
 * view reuse, and read the item at that position.
 */
package app.tournament.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.SpinnerProductItemBinding
import app.binding.TournamentProductItemBinding
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.helper.view.CurrencyFormatter

class ProductItemAdapter : BaseAdapter() {

    private val items = mutableListOf<ProductItemData>()

    override fun getItem(position: Int) = items[position]

    override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        val item = items[i]
        val binding = TournamentProductItemBinding.inflate(
            LayoutInflater.from(viewGroup?.context),
            viewGroup,
            false
        )
        binding.nameText.text = item.name
        // The price shown is effectivePrice formatted by CurrencyFormatter's pattern, the same way
        // in both views.
        binding.priceText.text =
            CurrencyFormatter.formatCurrencyPattern(item.effectivePrice)
        return binding.root
    }

    override fun getCount() = items.size

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val item = items[position]
        val binding = SpinnerProductItemBinding.inflate(
            LayoutInflater.from(viewGroup?.context),
            viewGroup,
            false
        )
        binding.textName.text = item.name
        binding.textPrice.text =
            CurrencyFormatter.formatCurrencyPattern(item.effectivePrice)

        return binding.root
    }

    fun setItems(products: List<ProductItemData>) = run {
        items.clear()
        items.addAll(products)
        notifyDataSetChanged()
    }
}
