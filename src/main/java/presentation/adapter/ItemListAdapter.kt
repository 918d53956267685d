/*
 * Backs a RecyclerView with a list of ListItem wrappers, which are content rows or loading,
 * view-all and view-more markers. The view type comes from the wrapper's subclass. On bind, only
 * content rows get margins, chosen by whether the row is first, last or in between. Subclasses
 * supply the margin values and view holders. The mutating methods change entries and then notify
 * RecyclerView, so edits should go through them rather than through entries directly.
 */
package presentation.adapter

import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType
import presentation.adapter.ListItem.ContentItem
import presentation.adapter.ListItem.LoadingItem
import presentation.adapter.ListItem.ViewAllItem
import presentation.adapter.ListItem.ViewMoreItem

abstract class ItemListAdapter<D, H : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<H>(), SectionItems<D> {

    // Margins for the first, middle and last content item; subclasses override them.
    open val firstTopMargin: Int = 0
    open val firstBottomMargin: Int = 0
    open val firstLeftMargin: Int = 0
    open val firstRightMargin: Int = 0

    open val middleTopMargin: Int = 0
    open val middleBottomMargin: Int = 0
    open val middleLeftMargin: Int = 0
    open val middleRightMargin: Int = 0

    open val lastTopMargin: Int = 0
    open val lastBottomMargin: Int = 0
    open val lastLeftMargin: Int = 0
    open val lastRightMargin: Int = 0

    override val entries: MutableList<ListItem<D>> = ArrayList()

    open val lastIndex: Int
        get() = entries.size - 1

    open val isEmpty: Boolean
        get() = entries.isEmpty()

    override fun getItemCount(): Int = entries.size

    /**
     * The when is exhaustive because ListItem is sealed, so adding a new subclass forces a new
     * branch here.
     */
    override fun getItemViewType(position: Int): Int = when (entries[position]) {
        is ContentItem -> RecyclerViewItemType.CONTENT.type
        is LoadingItem -> RecyclerViewItemType.LOADING.type
        is ViewAllItem -> RecyclerViewItemType.VIEW_ALL.type
        is ViewMoreItem -> RecyclerViewItemType.VIEW_MORE.type
    }

    /**
     * Only content rows get margins at this level, and marker rows are bound with nothing.
     */
    override fun onBindViewHolder(holder: H, position: Int) {
        when (entries[position]) {
            is ContentItem<*> -> applyMargins(holder, position)
            else -> {}
        }
    }

    open fun applyMargins(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder.itemView) {
            if (layoutParams !is RecyclerView.LayoutParams) {
                throw IllegalArgumentException("not a recycler view item")
            }

            val params = layoutParams as RecyclerView.LayoutParams
            // Position 0 is checked before lastIndex, so a single entry gets the first margins.
            // lastIndex counts all entries, so with five content rows the result is first, middle
            // three times, then last, but a trailing view-all marker turns the last content row's
            // margins into middle ones.
            when (position) {
                0 -> params.setMargins(firstLeftMargin, firstTopMargin, firstRightMargin, firstBottomMargin)
                lastIndex -> params.setMargins(lastLeftMargin, lastTopMargin, lastRightMargin, lastBottomMargin)
                else -> params.setMargins(middleLeftMargin, middleTopMargin, middleRightMargin, middleBottomMargin)
            }
        }
    }

    open fun setItems(items: List<D>) {
        entries.clear()
        entries.addAll(ListItem.factory.toContentItems(items))
        notifyDataSetChanged()
    }

    open fun addContentItem(item: D) {
        entries.add(ListItem.factory.createContent(item))
        // lastIndex is read after the add, so it points at the new row.
        notifyItemInserted(lastIndex)
    }

    open fun addViewAllItem() {
        entries.add(ViewAllItem())
        notifyItemInserted(lastIndex)
    }

    open fun clearItems() {
        entries.clear()
        notifyDataSetChanged()
    }

    open fun getItems(): List<ContentItem<D>> {
        val items = ArrayList<ContentItem<D>>()
        // Marker rows are dropped, and the returned list is a read-only copy, so later changes to
        // entries do not show in it.
        entries.filterIsInstance<ContentItem<D>>().forEach(items::add)
        return items.toList()
    }
}
