package id.co.obrolia.presentation.utils.view.expandable_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ExpandableFieldBinding
import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.model.TournamentProductData

/**
 * A field whose header opens and closes its card; the card holds the product list of a paid
 * registration (join or ticket items).
 */
class ExpandableFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ExpandableFieldBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.viewHeader.setOnClickListener { toggle() }
        binding.buttonExpand.setOnClickListener { toggle() }
    }

    private fun toggle() {
        val expand = binding.cardContainer.visibility != View.VISIBLE
        binding.cardContainer.visibility = if (expand) View.VISIBLE else View.GONE
        binding.buttonExpand.rotation = if (expand) 180f else 0f
        // Opening builds the product rows (an empty row when none was set).
        if (expand) refreshProducts()
    }

    fun setProducts(products: List<TournamentProductData>) {
        binding.fieldProduct.productList = products.toMutableList()
    }

    /** Shows the products set last. */
    fun refreshProducts() {
        binding.fieldProduct.setupAdapter()
    }

    /** The products saved in the field. */
    fun getProducts(): List<TournamentProductData> = binding.fieldProduct.productList
}
