/*
 * Shows a list of GameData as selectable filter rows with a check icon, and a load-more footer row
 * for view type 404. A row click first clears another selected game through selectExclusive, then
 * flips the clicked game through toggleItem, and then posts a GameSelection on the default
 * EventBus. Selection state lives in each GameData's isSelected flag. toggleGame can also flip
 * that flag from outside the adapter by matching gameId.
 */
package game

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
import id.co.obrolia.model.game.GameData
import org.greenrobot.eventbus.EventBus

class GameFilterAdapter : BaseAdapter<GameData, GameFilterAdapter.GameFilterViewHolder>() {

    override fun onBindViewHolder(holder: GameFilterViewHolder, position: Int) {
        val view = holder.itemView
        val data = getContent(position)
        view.findViewById<TextView>(R.id.textFilterName)?.text = data.name
        // The check icon follows isSelected on every bind, so a recycled row does not keep the
        // previous item's check state.
        if (data.isSelected) {
            view.findViewById<ImageView>(R.id.imageFilterCheck).fadeIn()
        } else {
            view.findViewById<ImageView>(R.id.imageFilterCheck).fadeOut()
        }
        view.setOnClickListener {
            // Order matters here. Clearing the other selection before flipping this row means that
            // clicking a selected row leaves nothing selected. Clicking an unselected row moves
            // the single selection to it.
            selectExclusive(data)
            toggleItem(position, data)
            EventBus.getDefault().post(GameSelection(data))
        }
    }

    // Toggles the first other selected item so that only one stays selected
    fun selectExclusive(data: GameData? = null) {
        // With no argument, the comparison is against a null id, so the first selected item whose
        // gameId is not null gets flipped.
        val selectedItem = getContents().find { it.isSelected && it.gameId != data?.gameId }
        if (selectedItem != null) selectedItem.isSelected = !selectedItem.isSelected
        notifyDataSetChanged()
    }

    private fun toggleItem(position: Int, data: GameData) {
        data.isSelected = !data.isSelected
        contents[position] = data
        notifyItemChanged(position)
    }

    fun toggleGame(data: GameData?) {
        // Matches by gameId rather than by position. When nothing matches, no flag changes and no
        // refresh is requested.
        val item = getContents().find { it.gameId == data?.gameId }
        if (item != null) {
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int = getContent(position).itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameFilterViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(layoutResId(viewType), parent, false)
        return GameFilterViewHolder(itemView)
    }

    // View type 404 marks the load-more footer
    private fun layoutResId(viewType: Int): Int = when (viewType) {
        404 -> R.layout.adapter_item_load_more
        else -> R.layout.adapter_item_filter_v3
    }

    inner class GameFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
