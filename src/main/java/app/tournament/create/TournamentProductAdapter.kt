/*
 * Shows one editable tournament product field per list entry in a RecyclerView. Every view type
 * inflates the same product field binding. Binding fills the field from the entry's
 * TournamentProductData, then writes the user's selections back into that same object. The change
 * and save callbacks are read only when the field's events fire, so replacing them takes effect
 * without rebinding. Row margins are reapplied after each bind.
 */
package app.tournament.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.TournamentCreateProductFieldBinding
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.model.TournamentProductData
import presentation.adapter.ListItem

class TournamentProductAdapter :
    BaseAdapter<ListItem<TournamentProductData>, TournamentProductAdapter.ProductViewHolder>() {

    /**
     * Null until setSaveListener is called; until then a save reaches no outside code.
     */
    private var saveListener: ((TournamentProductData) -> Unit)? = null
    private var changeListener: ((String) -> Unit)? = null

    inner class ProductViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setChangeListener(onChangeMethod: (String) -> Unit) {
        changeListener = onChangeMethod
    }

    fun setSaveListener(onSaveMethod: (TournamentProductData) -> Unit) {
        saveListener = onSaveMethod
    }

    /**
     * The numeric codes only label the ListItem subtype: onCreateViewHolder ignores them, and
     * applyItemMargins acts only on 100.
     */
    override fun getItemViewType(position: Int): Int {
        return when (contents[position]) {
            is ListItem.ContentItem -> 100
            is ListItem.LoadingItem -> 404
            is ListItem.ViewAllItem -> 501
            is ListItem.ViewMoreItem -> 500
        }
    }
    private fun inflateBinding(parent: ViewGroup): ViewBinding {
        return TournamentCreateProductFieldBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(inflateBinding(parent))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is TournamentCreateProductFieldBinding -> {
                // Assumes every bound position holds a ContentItem; the cast fails for loading,
                // view-all or view-more entries.
                val content = contents[position] as ListItem.ContentItem
                binding.bindItem(content, position)
            }
        }
        // Runs for every row after binding, because recycled holders keep the previous row's
        // layout params.
        holder.applyItemMargins(position)
    }

    private fun ProductViewHolder.applyItemMargins(position: Int) {
        val param = itemView.layoutParams
        if (param is RecyclerView.LayoutParams) {
            param.apply {
                val outerMargin = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._4sdp)
                val topMargin = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)

                when (getItemViewType(position)) {
                    100 -> {
                        when {
                            // The first row gets only a bottom margin, as in (0, 0, 0, topMargin);
                            // later rows also get outerMargin on top.
                            position == 0 -> setMargins(0, 0, 0, topMargin)
                            position == contents.size - 1 -> setMargins(
                                0,
                                outerMargin,
                                0,
                                topMargin
                            )
                            else -> setMargins(
                                0,
                                outerMargin,
                                0,
                                topMargin
                            )
                        }
                    }
                }
            }
        }
    }

    private fun TournamentCreateProductFieldBinding.bindItem(
        content: ListItem.ContentItem<TournamentProductData>,
        position: Int
    ) {
        val adapter = this@TournamentProductAdapter
        productField.apply {
            // Both values are one-based, so position 0 shows as order 1 and id 1.
            setOrder(position + 1)
            setId(position + 1)
            // A null item skips these presets, yet loadData still runs.
            content.item?.run {
                setProduct(product)
                setItem(productItem)
                setPayments(payments ?: listOf())
            }
            loadData()
            // These write selections straight into the list's object, so rebinding this position
            // restores them.
            setOnIdSelectedListener {
                content.item?.name = it
            }
            setOnProductSelectedListener {
                content.item?.product = it
            }
            setOnItemSelectedListener {
                content.item?.productItem = it
            }
            setOnPaymentsSelectedListener{
                content.item?.payments = it
            }
            setOnChangeListener {
                changeListener?.invoke(it)
            }
            // The delete and save handlers are only registered once the matching button is clicked.
            buttonDelete?.setOnClickListener {
                // Checked at click time: with one row left, the click registers nothing and the
                // row cannot be deleted this way.
                if (adapter.itemCount > 1) {
                    setOnDeleteListener {
                        // Removes the position captured when this row was bound.
                        adapter.remove(position)
                    }
                }
            }
            buttonSave?.setOnClickListener {
                // The reported data is built from the values the field passes in, not from
                // content.item.
                setOnSaveListener { name, game, item, payments ->
                    saveListener?.invoke(
                        TournamentProductData(
                            name = name,
                            product = game,
                            productItem = item,
                            payments = payments
                        )
                    )
                }
            }
        }
    }

}
