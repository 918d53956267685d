/*
 * A FrameLayout that inflates a product-field layout, wires an add button to append blank product
 * rows, and attaches a TournamentProductAdapter to its list once setupAdapter is called.
 * productList holds the saved products: the adapter's save callback appends to it, its change
 * callback removes entries, and each then hands the whole list to onSaveMethod. Set productList
 * and the save listener before calling setupAdapter, because that first call seeds the rows from
 * productList, or one blank row if it is empty.
 */
package id.co.obrolia.presentation.utils.view.tournament_create_field_product

import presentation.adapter.ListItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import app.binding.TournamentProductFieldBinding
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.model.TournamentProductData
import app.tournament.create.TournamentProductAdapter

class TournamentCreateFieldProductView : FrameLayout {

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initView()
    }

    private var binding: TournamentProductFieldBinding? = null
    /**
     * Stays null until setupAdapter runs, so showProducts and addEmptyProduct do nothing before
     * then.
     */
    private var adapter: TournamentProductAdapter? = null

    var productList: MutableList<TournamentProductData> = mutableListOf()
    var onSaveMethod: ((List<TournamentProductData>) -> Unit)? = null

    fun showProducts(productList: List<TournamentProductData>) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        adapter?.clear()
        adapter?.addAll(ListItem.factory.toContentItems(productList.toMutableList()))
    }

    fun initView() {
        binding = TournamentProductFieldBinding.inflate(LayoutInflater.from(context), this, true)
        setListeners()
    }

    fun setListeners() {
        binding?.let {
            it.addFieldButton.setOnClickListener { addEmptyProduct() }
        }
    }

    fun setupAdapter() {
        // A new adapter, with its listeners, is built whenever the current one is absent or empty;
        // otherwise the existing adapter is refilled.
        if (!hasAdapterContents()) {
            val adapter = TournamentProductAdapter()
            binding?.let {
                it.fieldList.adapter = adapter
                it.fieldList.layoutManager =
                    RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
            }
            this.adapter = adapter
            if (productList.isNotEmpty()) showProducts(productList)
            else addEmptyProduct()

            this.adapter?.setSaveListener {
                // Each save appends, so saving the same item twice stores it twice.
                productList.add(it)
                onSaveMethod?.invoke(productList)
            }

            // Drops every product matching the given id
            this.adapter?.setChangeListener { id ->
                productList.removeIf { data -> id == data.name }
                onSaveMethod?.invoke(productList)
            }
        } else if (productList.isNotEmpty()) showProducts(productList)
        else addEmptyProduct()
    }

    fun addEmptyProduct() {
        adapter?.addMoreData(ListItem.factory.createContent(TournamentProductData()))
    }

    /**
     * Reads 0 until an adapter exists.
     */
    val count: Int
        get() = adapter?.itemCount ?: 0

    fun hasAdapterContents(): Boolean = !adapter?.contents.isNullOrEmpty()

    fun setOnSaveListener(onSaveMethod: (List<TournamentProductData>) -> Unit) {
        this.onSaveMethod = onSaveMethod
    }
}
