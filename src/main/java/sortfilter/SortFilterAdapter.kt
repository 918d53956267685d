/*
 * Shows sort options as a single-choice RecyclerView list with a check icon per row. A tap runs
 * deselectOthers, then toggleSelection, then posts a SortSelectedEvent on the default EventBus.
 * The selection lives in each item's data.isSelected, and items are matched by data.id.
 */
package sortfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import org.greenrobot.eventbus.EventBus

class SortFilterAdapter : BaseAdapter<SortType, SortFilterAdapter.SortFilterViewHolder>() {

    inner class SortFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Flips the item only when it is not already the checked one, so a tap selects a row but never
     * clears it. Tapping the checked row makes findChecked return that row, the ids match, and
     * nothing changes.
     */
    private fun toggleSelection(index: Int, content: SortType) {
        if (content.data.id != findChecked()?.data?.id) {
            content.data.isSelected = content.data.isSelected != true
            getContents().set(index, content)
            notifyItemChanged(index)
        }
    }

    private fun findChecked(): SortType? {
        return getContents().find { content -> content.data.isSelected == true }
    }

    private fun onItemClick(content: SortType, index: Int, view: View) {
        deselectOthers(content)
        toggleSelection(index, content)
        EventBus.getDefault().post(SortSelectedEvent(content))
    }

    /**
     * Sets only the first selected item whose id differs to unselected. With a null sortType, any
     * selected item with a non-null id qualifies. All rows are redrawn either way.
     */
    fun deselectOthers(sortType: SortType?) {
        getContents().find { content -> content.data.isSelected == true && content.data.id != sortType?.data?.id }
            ?.apply { data.isSelected = data.isSelected != true }
        notifyDataSetChanged()
    }

    /**
     * Selects the matching item without clearing others, and redraws only when one matches.
     */
    fun selectSortType(sortType: SortType) {
        getContents().find { content -> content.data.id == sortType.data.id }?.apply {
            data.isSelected = true
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SortFilterViewHolder, index: Int) {
        holder.itemView.apply {
            val content = getContent(index)

            findViewById<TextView>(ViewIds.textFilterName).text = ContentHelper.getTranslation(content.data.name)

            if (content.data.isSelected == true) {
                findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
            } else {
                findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
            }
            setOnClickListener { view -> onItemClick(content, index, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return SortFilterViewHolder(view)
    }

    /**
     * View type 404, read from data.viewType, inflates the load-more row; any other value inflates
     * the filter row.
     */
    private fun getItemLayout(viewType: Int): Int {
        return when (viewType) {
            404 -> {
                R.layout.adapter_item_load_more
            }
            else -> {
                R.layout.adapter_item_filter_v3
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getContents()[position].data.viewType
    }
}
