/*
 * Lists genres as tappable filter rows with a check mark, and shows a load-more row when an item's
 * viewType is 404. Selection state lives in each GenreData's isSelected flag inside the adapter's
 * contents. A tap runs three steps in order: deselectOthers clears one other selected genre,
 * toggleAt flips the tapped one, and a GenreHolder is posted on EventBus. toggleGenre lets outside
 * code flip a genre by genreId.
 */
package app.genre.filter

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
import id.co.obrolia.model.genre_v3.GenreData
import org.greenrobot.eventbus.EventBus

class GenreFilterAdapter : BaseAdapter<GenreData, GenreFilterAdapter.GenreViewHolder>() {

    inner class GenreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // View type 404 marks the load-more row.
    private fun layoutFor(viewType: Int): Int = when (viewType) {
        404 -> R.layout.adapter_item_load_more
        else -> R.layout.adapter_item_filter_v3
    }

    private fun toggleAt(index: Int, data: GenreData) {
        // Flips the flag in place, writes the object back at the same index and redraws only that
        // row.
        data.isSelected = !data.isSelected
        contents[index] = data
        notifyItemChanged(index)
    }

    // Toggles off the first selected genre other than the given one.
    fun deselectOthers(except: GenreData? = null) {
        // Only the first match is cleared, so this keeps at most one other genre selected. With
        // except null, the test compares against a null genreId.
        contents.firstOrNull { it.isSelected && it.genreId != except?.genreId }
            ?.let { it.isSelected = !it.isSelected }
        // Redraws every row, even when no genre was cleared.
        notifyDataSetChanged()
    }

    fun toggleGenre(data: GenreData) {
        // Matches on genreId, not on identity; if no genre matches, nothing is flipped or redrawn.
        contents.find { it.genreId == data.genreId }?.let {
            it.isSelected = !it.isSelected
            notifyDataSetChanged()
        }
    }

    /**
     * The item's own viewType picks the layout in layoutFor.
     */
    override fun getItemViewType(position: Int) =
        getContent(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val layoutRes = layoutFor(viewType)
        val layout = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return GenreViewHolder(layout)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val itemView = holder.itemView
        val data = getContent(position)
        
        itemView.findViewById<TextView>(ViewIds.textFilterName).text = data.name

        // The check mark is faded in or out on every bind, so recycled rows show the state of the
        // current item.
        if (data.isSelected) {
            itemView.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
        } else {
            itemView.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
        }

        // Example: A is selected and B is tapped, so A is cleared and B is turned on. Tapping A
        // again excludes A from deselectOthers and then toggles it off. position is the index
        // captured when the row was bound.
        itemView.setOnClickListener(){
            deselectOthers(except = data)
            toggleAt(position, data)
            EventBus.getDefault().post(GenreHolder(data))
        }

    }
}
