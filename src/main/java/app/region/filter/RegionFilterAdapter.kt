/*
 * Shows RegionData rows with a check icon on the selected one, and turns a row tap into a
 * selection that is broadcast as RegionSelectedEvent on the default EventBus. getItemViewType
 * returns each item's own viewType. That value picks the layout in onCreateViewHolder and decides
 * in onBindViewHolder whether the row is filled in. A tap clears any other selected row, then
 * toggles the tapped row, then posts the event. clearSelectionExcept and markSelected can also be
 * called from outside to match the flags to a region chosen elsewhere.
 */
package app.region.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.tournament_v3.region_v3.RegionData

/**
 * Single-choice region list; the selection lives in each RegionData.isSelected flag, not in the
 * adapter.
 */
class RegionFilterAdapter:BaseAdapter<RegionData,RegionFilterAdapter.FilterViewHolder>() {
    /**
     * Rows are rebound after every notifyItemChanged, so the text, the icon state and the click
     * listener are all refreshed on each bind.
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val itemView = holder.itemView

        val item = getContent(position)

        // only regular item rows (view type 100) are bound
        if (item.viewType == 100){
            itemView.findViewById<TextView>(ViewIds.textFilterName)
                .text = item.name

            if (item.isSelected){
                itemView.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
            }else{
                itemView.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
            }

            itemView.setOnClickListener{
                // The position captured here is the one from this bind, and toggleCheck uses it as
                // the index into contents.
                onItemClick(item,position,it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(getLayoutResource(viewType),parent,false)
        return FilterViewHolder(view)
    }


    @LayoutRes
    private fun getLayoutResource(viewType: Int):Int{
        // view type 404 marks the load-more row
        return when(viewType){
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_filter_v3
        }
    }

    /**
     * The view type comes straight from the data, so rows must carry 100 or 404 to get the
     * intended layout and binding.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getContent(position)
        return item.viewType
    }

    /**
     * Clearing comes before toggling so that at most one flag is true afterwards. Example: A is
     * selected and B is tapped, so A is cleared, B becomes selected and the event carries B. If
     * selected A is tapped again, nothing else is cleared, the toggle unselects A, and the event
     * still carries A.
     */
    private fun onItemClick(region: RegionData, index: Int, view: View){
        clearSelectionExcept(region)
        toggleCheck(index)
        EventDispatcher.getDefault().post(RegionSelectedEvent(region))
    }

    /**
     * This clears the first row that is selected and has a different regionId, and only one such
     * row per call. The default null argument makes the call do nothing.
     */
    fun clearSelectionExcept(selectedItem:RegionData?=null){
        selectedItem?.let {
            val index = contents.indexOfFirst {
                if (it.isSelected){
                    it.regionId != selectedItem.regionId
                }else{
                    false
                }
            }

            if (index>-1){
                contents[index].isSelected = false
                notifyItemChanged(index)
            }
        }
    }
    /**
     * This only sets the first unselected row whose regionId matches, and it never clears other
     * rows. If that region is already selected or is absent, nothing changes.
     */
    fun markSelected(selectedItem: RegionData?){
        selectedItem?.let {
            val index = contents.indexOfFirst {
                if (!it.isSelected){
                    it.regionId == selectedItem.regionId
                }else{
                    false
                }
            }

            if (index>-1){
                contents[index].isSelected = true
                notifyItemChanged(index)
            }
        }
    }
    /**
     * The flag is flipped rather than set, so a second tap on the same row unselects it.
     */
    private fun toggleCheck(index:Int){
        val item = contents[index]
        item.isSelected = !item.isSelected
        notifyItemChanged(index)
    }


    /**
     * The holder keeps only the row view, and children are looked up with findViewById on each
     * bind.
     */
    inner class FilterViewHolder(view:View): RecyclerView.ViewHolder(view)


}
