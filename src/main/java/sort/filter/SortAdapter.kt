/*
 * Shows sort options as a single-select list. Each row displays its translated name and a check
 * icon that follows the item's isSelected flag. A tap first clears another selected option, then
 * selects the tapped one unless it is already the selected option, and finally posts a SortItem on
 * the default EventBus. selectSort marks an option chosen by id from outside and leaves the other
 * flags as they are.
 */
package sort.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.R.id as ViewIds
import org.greenrobot.eventbus.EventBus

class SortAdapter : BaseAdapter<SortType, SortAdapter.SortViewHolder>() {

    inner class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Runs after toggleSortSelection has cleared any other selection, so findSelectedSort returns
     * null unless the tapped item is already selected. Example: with A selected, tapping B clears
     * A, selectedId is null, "b" differs and B becomes selected. Tapping A while it is selected
     * finds matching ids, so nothing changes and A stays checked.
     */
    private fun updateSortSelection(position: Int, sort: SortType) {
        val sortId: String? = sort.data.id
        val selectedId: String? = findSelectedSort()?.data?.id
        if (sortId != selectedId) {
            val selectedStatus = sort.data.isSelected
            sort.data.isSelected = !selectedStatus
            contents[position] = sort
            notifyItemChanged(position)
        }
    }

    private fun findSelectedSort(): SortType? {
        return contents.firstOrNull { it.data.isSelected }
    }

    fun selectSort(data: SortType) {
        val selectedSort = contents.firstOrNull { it.data.id == data.data.id }
        if (selectedSort != null) {
            selectedSort.data.isSelected = true
            notifyDataSetChanged()
        }
    }

    /**
     * With a null argument the id is null, so the first selected item with a non-null id is
     * cleared.
     */
    fun toggleSortSelection(sortType: SortType?) {
        val id: String? = sortType?.data?.id
        val selectedSort = contents.firstOrNull { it.data.isSelected && it.data.id != id }

        if (selectedSort != null) {
            selectedSort.data.isSelected = !selectedSort.data.isSelected
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val view = holder.itemView
        val sort = getContent(position)
        view.findViewById<TextView>(ViewIds.textFilterName)?.text = ContentHelper.getTranslation(sort.data.name)
        if (sort.data.isSelected) {
            view.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
        } else {
            view.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
        }
        // The clear must run before updateSortSelection; otherwise the old selection would stay
        // checked next to the new one.
        view.setOnClickListener {
            toggleSortSelection(sort)
            updateSortSelection(position, sort)
            EventBus.getDefault().post(SortItem(sort))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val layout = getLayoutRes(viewType)
        val view = LayoutInflater.from(parent.context)
            .inflate(
                layout,
                parent,
                false
            )
        return SortViewHolder(view)
    }

    // View type 404 marks the load-more row
    private fun getLayoutRes(viewType: Int): Int {
        return if (viewType == 404) R.layout.adapter_item_load_more
        else R.layout.adapter_item_filter_v3
    }

    override fun getItemViewType(position: Int): Int {
        return contents[position].data.viewType
    }
}
