/*
 * Shows tournament ticket products in a RecyclerView, with a separate load-more row, and turns a
 * tap on a ticket into a ProductEvent on the default EventBus. onCreateViewHolder picks the
 * binding from the view type, and onBindViewHolder fills only ticket rows, so loading rows are
 * never bound. Binding a row stores its product as a view tag on both the row and its buy button.
 * The click handlers read that tag back and post the product together with the position it was
 * bound at.
 */
package inject.view

import presentation.adapter.ItemListAdapter
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemLoadMoreBinding
import app.binding.TournamentTicketBinding
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType
import app.tournament.invoice.ProductEvent
import org.greenrobot.eventbus.EventBus

class JoinPaidTournamentAdapter(private val context: Activity) :
    ItemListAdapter<TournamentProductData, JoinPaidTournamentAdapter.BindingViewHolder>() {
    /**
     * The holder keeps the general ViewBinding type, so one holder class serves both row kinds;
     * code that uses it must check the concrete binding type first.
     */
    inner class BindingViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = createBinding(viewType, parent)
        return BindingViewHolder(binding)
    }

    /**
     * Both middle margins return the pixel size of the same _6sdp dimension, so spacing above and
     * below a middle item is equal.
     */
    override val middleTopMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    }

    override val middleBottomMargin: Int get() {
        return context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    }

    /**
     * Fills one ticket row: the product logo and name, then the nested item's icon, name and
     * effectivePrice, which is formatted as currency.
     */
    private fun bindProduct(
        data: TournamentProductData, position: Int, binding: TournamentTicketBinding
    ) {
        ImageLoader.loadUrl(context, data.logoImage, binding.imageProduct)
        binding.run {
            textProductName.text = data.name

            data.item.also { item ->
                ImageLoader.loadUrl(context, item.icon, imageItem)
                textItemName.text = item.name
                textItemPrice.text = CurrencyFormatter.formatCurrencyPattern(item.effectivePrice)
            }

            // the product is kept as a view tag and read back in the click handlers
            root.also {
                it.setTag(R.string.item_1, data)
                // In this lambda, `it` is the root from `also`, so onRootClick gets the
                // ConstraintLayout that holds the tag set just above. Rebinding a recycled row
                // replaces both the tag and the listener, so a tap always reports the row's
                // current product and position.
                it.setOnClickListener { view -> onRootClick(it, position, view) }
            }

            buttonBuy.also {
                it.setTag(R.string.item_1, data)
                it.setOnClickListener { view -> onButtonClick(it, position, view) }
            }
        }
    }

    private fun onRootClick(root: ConstraintLayout, position: Int, view: View) {
        // The cast relies on bindProduct having stored a TournamentProductData under this key.
        val data = root.getTag(R.string.item_1) as TournamentProductData
        EventBus.getDefault().post(ProductEvent(data, position))
    }

    /**
     * The button posts the same ProductEvent as a tap on the whole row, so both taps lead to the
     * same invoice request.
     */
    private fun onButtonClick(buttonBW: TranslationMaterialButton,
        position: Int,
        view: View
    ) {
        val data = buttonBW.getTag(R.string.item_1) as TournamentProductData
        EventBus.getDefault().post(ProductEvent(data, position))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding

        if (binding is TournamentTicketBinding) {
            // The content item wraps the product, and its item field is what gets bound.
            bindProduct(getContentItem(position).item, position, binding)
        }
    }

    /**
     * Only the LOADING type inflates the load-more layout; every other view type becomes a ticket
     * row.
     */
    fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        return if (viewType == RecyclerViewItemType.LOADING.type) {
            AdapterItemLoadMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        } else {
            TournamentTicketBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
    }
}
