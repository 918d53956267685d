/*
 * Renders a list of platforms as filter rows, each row showing a name and a check icon that fades
 * in or out to match the item's selected flag. Selection is held on the PlatformData items in the
 * adapter's contents, not in the rows, so a rebind always redraws from the data. A row click
 * clears another selected item, flips the clicked one and then posts a SelectedPlatformEvent on
 * the default EventBus. Other code can use toggleById and deselectOthers to change selection from
 * outside the list.
 */
package platform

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
import id.co.obrolia.model.platform_v3.PlatformData
import org.greenrobot.eventbus.EventBus

class PlatformFilterAdapter: BaseAdapter<PlatformData, PlatformFilterAdapter.FilterViewHolder>() {

    inner class FilterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutForType(viewType), parent, false)
        return FilterViewHolder(view)
    }

    /**
     * The item's own viewType picks the layout, so one list can mix filter rows and a load-more
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return getContent(position).viewType
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = holder.itemView

        val data = getContent(position)
        item.findViewById<TextView>(ViewIds.textFilterName).text = data.name

        when (data.isSelected) {
            true -> item.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
            else -> item.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
        }

        // Order matters: clearing others first keeps at most one item selected. For example, with
        // A selected, clicking B unselects A and then selects B. Clicking A again finds no other
        // selected item, so A is unselected. The posted event carries the clicked item with its
        // new flag.
        item.setOnClickListener {
            deselectOthers(data)
            toggleItem(position, data)

            val event = SelectedPlatformEvent(data)
            EventBus.getDefault().post(event)
        }
    }

    // View type 404 is the load-more row
    private fun layoutForType(type: Int): Int {
        return when(type) {
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_filter_v3
        }
    }

    /**
     * Matches by platformId rather than by identity, so a copy of an item from elsewhere can flip
     * the stored one. An unknown id changes nothing and skips the refresh.
     */
    fun toggleById(data: PlatformData) {
        val found = contents.firstOrNull { it.platformId == data.platformId }
        found?.let {
            it.isSelected = !it.isSelected
            notifyDataSetChanged()
        }
    }

    private fun toggleItem(position: Int, data: PlatformData) {
        data.isSelected = !data.isSelected
        contents[position] = data
        notifyItemChanged(position)
    }

    /**
     * Only the first selected item whose id differs from the exception is flipped. With the
     * default null, any selected item with a non-null platformId qualifies. The whole list
     * refreshes even when nothing changed.
     */
    fun deselectOthers(except: PlatformData? = null) {
        contents.firstOrNull { it.isSelected && it.platformId != except?.platformId }
            ?.apply { isSelected = !isSelected }
        notifyDataSetChanged()
    }
}
