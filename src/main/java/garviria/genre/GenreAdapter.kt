/*
 * Shows genres as rows with a check icon for each selected one, and a load-more row for any item
 * whose view type is 404. Selection lives in each item's isSelected flag, which binding reads to
 * fade the icon in or out. A tap flips that flag, rebinds the row and posts a GenreClickEvent on
 * the default EventBus. selectGenre, selectGenres and clearSelection set flags from outside and
 * refresh the whole list.
 */
package garviria.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.garviria.CloudGamingGenreData
import org.greenrobot.eventbus.EventBus

class GenreAdapter() : BaseAdapter<CloudGamingGenreData, GenreAdapter.GenreViewHolder>() {

    /**
     * Flips the flag, stores the item back at the same index and rebinds only that row, so two
     * taps restore the first state.
     */
    private fun toggleItem(position: Int, data: CloudGamingGenreData) {
        data.isSelected = !data.isSelected
        contents[position] = data
        notifyItemChanged(position)
    }

    private fun onItemClicked(position: Int, data: CloudGamingGenreData, view: View) {
        toggleItem(position, data)
        // Posted after the toggle, so subscribers get the item with its new value; an unselected
        // genre arrives with isSelected already true.
        EventBus.getDefault().post(GenreClickEvent(data))
    }

    /** Marks the item with the same genre id as selected. */
    fun selectGenre(genre: CloudGamingGenreData) {
        // Only the first item with a matching genreId is marked. If none matches, nothing changes
        // and no refresh happens. This never unselects anything.
        contents.find { it.genreId == genre.genreId }?.apply {
            isSelected = true
            notifyDataSetChanged()
        }
    }

    fun selectGenres(genres: List<CloudGamingGenreData>) {
        genres.forEach { selectGenre(it) }
    }

    /** Clear all selections. */
    fun clearSelection() {
        contents.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = getContent(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == 404) R.layout.adapter_item_load_more else R.layout.adapter_item_filter_v3,
            parent,
            false
        )
        return GenreViewHolder(view)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val view = holder.itemView
        val data = getContent(position)
        // Load-more rows use a layout without the name and check views, so binding stops here.
        if (data.viewType == 404) return
        view.findViewById<TextView>(R.id.textFilterName).text = data.name
        if (data.isSelected) {
            view.findViewById<ImageView>(R.id.imageFilterCheck).fadeIn()
        } else {
            view.findViewById<ImageView>(R.id.imageFilterCheck).fadeOut()
        }
        view.setOnClickListener { onItemClicked(position, data, it) }
    }

    inner class GenreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
