/*
 * Shows player-number options as a multi-select list. Each row shows its name and a check icon
 * that fades in or out with the item's selected flag. A tap flips that row's flag in place,
 * redraws only that row and posts a PlayerNumberItem on the default EventBus. clearSelections
 * resets every flag and redraws all rows. Rows whose viewType is 404 inflate the load-more layout
 * instead of the filter row.
 */
package player.number

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.PlayerNumberType
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.R.id as ViewIds
import org.greenrobot.eventbus.EventBus

class PlayerNumberAdapter : BaseAdapter<PlayerNumberType, PlayerNumberAdapter.PlayerNumberViewHolder>() {

    inner class PlayerNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The flag is flipped without looking at other rows, so several numbers can be selected at
     * once.
     */
    private fun toggleSelection(position: Int, playerNumber: PlayerNumberType) {
        val selectedStatus = playerNumber.data.selected
        playerNumber.data.selected = !selectedStatus
        contents[position] = playerNumber
        notifyItemChanged(position)
    }

    fun clearSelections() {
        contents.forEach {
            it.data.selected = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlayerNumberViewHolder, position: Int) {
        val view = holder.itemView
        val playerNumber = getContent(position)

        view.findViewById<TextView>(ViewIds.textFilterName)?.text = playerNumber.data.name

        if (playerNumber.data.selected) {
            view.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeIn()
        } else {
            view.findViewById<ImageView>(ViewIds.imageFilterCheck).fadeOut()
        }

        // Position and item are captured when the row is bound. The event is posted after the
        // flip, so listeners receive the item with its new selected value.
        view.setOnClickListener {
            toggleSelection(position, playerNumber)

            EventBus.getDefault().post(PlayerNumberItem(playerNumber))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerNumberViewHolder {
        val layout = getLayoutRes(viewType)
        val view = LayoutInflater.from(parent.context)
            .inflate(
                layout,
                parent,
                false
            )
        return PlayerNumberViewHolder(view)
    }

    // View type 404 marks the load-more row
    private fun getLayoutRes(viewType: Int): Int {
        return if (viewType == 404) R.layout.adapter_item_load_more
        else R.layout.adapter_item_filter_v3
    }

    /**
     * Returns the item's own viewType, which getLayoutRes maps to either the load-more or the
     * filter layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getContent(position).data.viewType
    }
}
