/*
 * RecyclerView adapter for a row of color swatches, where each item is a color resource id.
 * Tapping a swatch toggles it, and selecting a swatch first clears the first selected entry.
 * Selection state lives on the ListItem.ContentItem entries held by ItemListAdapter. Each change
 * calls notifyItemChanged so the affected row rebinds with its new state. selectItem also reports
 * the chosen color id to the listener set through setOnSelectedListener.
 */
package tournament.team

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ListItemTournamentLogoColorBinding
import com.peldavik.chat.R
import id.co.obrolia.helper.view.fadeIn
import presentation.adapter.ItemListAdapter
import presentation.adapter.ListItem

class TeamColorAdapter(
    private val context: Context
)
    : ItemListAdapter<Int, TeamColorAdapter.ColorViewHolder>() {
    inner class ColorViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the color resource id of each newly selected swatch; when null, selections are not
     * reported.
     */
    private var onSelectedListener: ((Int) -> Unit)? = null

    /**
     * All six margins read the same dimension, so first, middle and last items get equal spacing
     * above and below; each read queries resources again.
     */
    override val middleBottomMargin: Int get() =
        context.resources.getDimensionPixelSize(R.dimen._2sdp)

    override val firstBottomMargin: Int get() =
        context.resources.getDimensionPixelSize(R.dimen._2sdp)

    override val lastBottomMargin: Int get() =
        context.resources.getDimensionPixelSize(R.dimen._2sdp)

    override val middleTopMargin: Int get() =
        context.resources.getDimensionPixelSize(R.dimen._2sdp)

    override val firstTopMargin: Int get() =
        context.resources.getDimensionPixelSize(R.dimen._2sdp)

    override val lastTopMargin: Int get() =
        context.resources.getDimensionPixelSize(R.dimen._2sdp)

    fun createBinding(type:Int, parent: ViewGroup): ViewBinding {
        return ListItemTournamentLogoColorBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(createBinding(viewType,parent))
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // createBinding only produces this binding type, so in practice every row passes this
        // check.
        if(holder.binding is ListItemTournamentLogoColorBinding) {
            holder.binding.bindItem(
                getContentItem(position).item, getContentItem(position).selected,
                position
            )
        }
    }

    /**
     * A selected swatch fades in its outer container, while an unselected one hides it with
     * INVISIBLE so the layout keeps its space.
     */
    private fun ListItemTournamentLogoColorBinding.bindItem(color: Int, selected: Boolean, position: Int) {
        if(selected) {
            containerColorOuter.fadeIn()
        } else {
            containerColorOuter.visibility = View.INVISIBLE
        }

        // The color is a resource id, resolved against the swatch's own context into a color state
        // list.
        containerColor.setCardBackgroundColor(ContextCompat.getColorStateList(containerColor.context, color))
        // The listener captures selected and position from this bind; each notifyItemChanged
        // rebinds the row, so a fresh listener replaces it.
        containerColor.setOnClickListener {
            // Toggles this item; selecting it first clears the previous selection
            if(selected)
                deselectItem(position)
            else {
                clearSelection()
                selectItem(position)
            }
        }
    }

    /**
     * Only the first selected entry is cleared, so any later selected entries stay selected.
     */
    private fun clearSelection() {
        // Deselects the first selected item, if any
        val selectedIndex = entries.indexOfFirst { it is ListItem.ContentItem && it.selected }
        if(selectedIndex != -1) {
            getContentItem(selectedIndex).selected = false
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Unlike selectItem, this does not call the listener, so the listener only hears of new
     * selections.
     */
    private fun deselectItem(position: Int) {
        getContentItem(position).selected = false
        notifyItemChanged(position)
    }

    /**
     * Being public, it can also be called from outside the adapter; it does not clear other
     * selections itself, and it reports the item's color id to the listener.
     */
    fun selectItem(position: Int) {
        getContentItem(position).selected = true
        notifyItemChanged(position)
        onSelectedListener?.invoke(getContentItem(position).item)
    }

    fun setOnSelectedListener(listener: ((Int) -> Unit)?) {
        onSelectedListener = listener
    }
}
