/*
 * Shows tournament status filters as a single-choice RecyclerView list, matching items by key and
 * using each item's value as the label. A tap runs deselectOthers, then toggleSelection, then
 * posts a StatusSelectedEvent on the default EventBus. The choice is stored in each item's
 * isSelected, and selectFilter can preset it.
 */
package telnotia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData
import org.greenrobot.eventbus.EventBus

class TournamentStatusFilterAdapter : BaseAdapter<StatusTournamentData, TournamentStatusFilterAdapter.StatusFilterViewHolder>() {

    inner class StatusFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Acts only when the tapped item is not the checked one. After deselectOthers, a tap therefore
     * selects an unselected row and leaves a selected row selected.
     */
    private fun toggleSelection(index: Int, content: StatusTournamentData) {
        if (content.key != findChecked()?.key) {
            content.isSelected = content.isSelected != true
            getContents()[index]= content
            notifyItemChanged(index)
        }
    }

    private fun findChecked(): StatusTournamentData? {
        return getContents().find { content -> content.isSelected == true }
    }

    private fun onItemClick(content: StatusTournamentData, index: Int, view: View) {
        deselectOthers(content)
        toggleSelection(index, content)
        EventBus.getDefault().post(StatusSelectedEvent(content))
    }

    /**
     * Marks the item with the same key as selected, redrawing only when one matches; other
     * selections stay as they are.
     */
    fun selectFilter(filter: StatusTournamentData){
        getContents().find { it.key == filter.key }?.apply {
            isSelected = true
            notifyDataSetChanged()
        }
    }

    /**
     * Sets the first selected item with a different key to unselected. Called with no argument,
     * that is the first selected item with a non-null key. All rows are redrawn either way.
     */
    fun deselectOthers(content: StatusTournamentData? = null) {
        getContents()
                .find { it.isSelected == true && it.key != content?.key }
                ?.apply { isSelected = isSelected != true }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StatusFilterViewHolder, index: Int) {
        holder.itemView.apply {
            val content = getContent(index)

            findViewById<TextView>(ViewIds.textFilterName)?.text = content.value
            if (content.isSelected == true) {
                findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
            } else {
                findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
            }

            setOnClickListener { view -> onItemClick(content, index, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return StatusFilterViewHolder(view)
    }

    /**
     * View type 404 inflates the load-more row; every other value uses the filter row.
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
}
