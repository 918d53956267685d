/*
 * Shows role strings in a horizontal list, with one text per row, and sets each row's margins by
 * its position.
 */
package screenshot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.R.id as ViewIds

class RoleAdapter : BaseAdapter<String, RoleAdapter.RoleViewHolder>() {

    inner class RoleViewHolder(row: View) : RecyclerView.ViewHolder(row)

    /**
     * A null item gets no text and no margin change. If the row's params are not
     * RecyclerView.LayoutParams, the text is still set but the method returns before the margins.
     * The first row gets a large start and a small end, the last row gets a small start and a
     * large end, and the others get small margins on both sides. A single role matches 0 first.
     */
    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        getContent(position)?.let { content ->
            holder.itemView.findViewById<TextView>(ViewIds.tvRoles)?.text = content

            val layoutParams =
                holder.itemView.layoutParams as? RecyclerView.LayoutParams ?: return

            val smallMarginDp =
                holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

            val largeMarginHorizontal =
                holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)

            layoutParams.apply {
                when (position) {
                    0 -> {
                        marginStart = largeMarginHorizontal
                        marginEnd = smallMarginDp
                    }

                    itemCount - 1 -> {
                        marginStart = smallMarginDp
                        marginEnd = largeMarginHorizontal
                    }

                    else -> {
                        marginStart = smallMarginDp
                        marginEnd = smallMarginDp
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RoleViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(id.co.obrolia.R.layout.adapter_item_v3_game_role, parent, false)
    )
}
