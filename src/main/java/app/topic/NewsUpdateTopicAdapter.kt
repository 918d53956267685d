/*
 * Shows selectable news topics, fading each row's check icon in or out from its isSelected flag,
 * and uses a load-more layout for view type 404. Clicking a row deselects one other selected
 * topic, toggles the clicked one, and posts a TopicSelectedEvent on the default EventBus. As long
 * as at most one topic was selected before the click, the list acts as single-select.
 * toggleTopicById lets outside code flip a topic by matching id.
 */
package app.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import org.greenrobot.eventbus.EventBus

class NewsUpdateTopicAdapter : BaseAdapter<NewsUpdateTopicData, NewsUpdateTopicAdapter.TopicViewHolder>() {
    
    inner class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    
    companion object {
        /**
         * holder is the adapter itself, not a view holder. Clearing runs before toggling, so the
         * clicked item is excluded by id. The event carries the data after the toggle, so
         * receivers read its new isSelected.
         */
        private fun onItemClick(holder: NewsUpdateTopicAdapter, data: NewsUpdateTopicData, itemPosition: Int, v: View?) {
            // Clear other selections
            holder.clearOtherSelections(data)
            
            // Toggle this item's selection
            holder.toggleTopicAt(itemPosition, data)
            
            // Send selection event
            EventBus.getDefault().post(TopicSelectedEvent(data))
        }
    }
    
    
    /**
     * Flips the flag in place and stores the item back at itemPosition. itemPosition is captured
     * at bind time, so it must still point at data.
     */
    private fun toggleTopicAt(itemPosition: Int, data: NewsUpdateTopicData) {
        data.isSelected = !data.isSelected
        contents[itemPosition] = data
        notifyItemChanged(itemPosition)
    }

    fun toggleTopicById(data: NewsUpdateTopicData) {
        // Update selected state for the topic with matching ID
        val targetData = contents.firstOrNull { it.id == data.id }
        // Does nothing when no item has the id. Otherwise only the first match flips, and the
        // whole list is refreshed.
        if (targetData == null) return
        targetData.isSelected = !targetData.isSelected
        notifyDataSetChanged()
    }

    fun clearOtherSelections(excludeData: NewsUpdateTopicData? = null) {
        // Deselect the first other selected topic
        val otherData = contents.firstOrNull { it.isSelected && it.id != excludeData?.id }
        if (otherData != null) {
            otherData.isSelected = !otherData.isSelected
        }
        // Refreshes the whole list even when nothing was deselected.
        notifyDataSetChanged()
    }
    
    @LayoutRes
    private fun getLayoutResId(viewType: Int): Int {
        return when(viewType) {
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_filter_v3
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutResId(viewType), parent, false)
        return TopicViewHolder(view)
    }
    
    override fun getItemViewType(position: Int): Int {
        return getContent(position).viewType
    }
    
    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        // Binding does not branch on view type, so every row, including load-more rows, looks up
        // textFilterName and imageFilterCheck.
        val data = getContent(position)
        
        // Set topic name
        holder.itemView.findViewById<TextView>(ViewIds.textFilterName).text = data.name
        
        // Set selection state
        if (data.isSelected) {
            // Both branches run on every bind, so a recycled row never keeps the previous item's
            // check state.
            holder.itemView.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
        } else {
            holder.itemView.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
        }
        
        // Click listener
        holder.itemView.setOnClickListener {
            onItemClick(this@NewsUpdateTopicAdapter, data, position, it)
        }
    }
}
