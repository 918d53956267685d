/*
 * Shows each playtime preference string as a capitalized item in a list and spaces the items with
 * margins chosen by position. Margins are set only when the item's layout params are
 * RecyclerView.LayoutParams. They are set again on every bind, so a recycled view takes the
 * margins for its new position.
 */
package app.matchmaking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter

class PlaytimePreferenceAdapter : BaseAdapter<String, PlaytimePreferenceAdapter.PlaytimeViewHolder>() {
    inner class PlaytimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: PlaytimeViewHolder, position: Int) {
        val data = getContent(position) ?: return
        val item = holder.itemView

        /**
         * Only the first character is uppercased, so monday becomes Monday; an empty string stays
         * empty.
         */
        item.findViewById<TextView>(ViewIds.tvPlaytime).text = data.replaceFirstChar { it.uppercaseChar() }

        if (item.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = item.layoutParams as RecyclerView.LayoutParams

            val margin3 = item.context.resources.getDimensionPixelSize(R.dimen._6sdp)
            val margin4 = item.context.resources.getDimensionPixelSize(R.dimen._16sdp)

            // The first and last items get the wider margin on their outer side
            when (position) {
                0 -> {
                    layoutParams.marginStart = margin4
                    layoutParams.marginEnd = margin3
                }
                // With a single item, position 0 matches the first branch, so that item gets the
                // wide start margin but only the narrow end margin.
                itemCount - 1 -> {
                    layoutParams.marginStart = margin3
                    layoutParams.marginEnd = margin4
                }
                else -> {
                    layoutParams.marginStart = margin3
                    layoutParams.marginEnd = margin3
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaytimeViewHolder =
        PlaytimeViewHolder(LayoutInflater.from(parent.context).inflate(id.co.obrolia.R.layout.adapter_item_find_teammate_player_found_playtime_preference, parent, false))
}
