/*
 * Shows FilterInterface items in one of two layouts, a plain checklist row or a game card in a
 * two-column grid, and marks the item whose titleFilter equals preselectedName. The isFilteredPage
 * flag decides the view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder dispatches on the holder's class. Both holders read and write the adapter's
 * shared preselectedName. A tap stores the item's title, redraws that row, then calls onItemClick.
 */
package com.peldavik.chat.app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.domain.entity.FilterInterface
import kotlinx.android.synthetic.main.item_filter.view.*
import kotlinx.android.synthetic.main.item_selected_game.view.*

/**
 * Adapter for filter items, shown either as a plain list or as selectable game cards.
 */

class FilterAdapter<T : FilterInterface> (
    val onItemClick: (item: T) -> Unit,
    private val items: List<T>,
    private var preselectedName: String? = ""
) : RecyclerView.Adapter<FilterAdapter<T>.ViewHolder>() {

    // Starts as true, so every row uses the DEFAULT layout until isFilteredPage(false) is called.
    private var isFilteredPage = true

    // View-type values returned by getItemViewType and checked in onCreateViewHolder.
    companion object {
        const val DEFAULT = 1
        const val CREATE_ROOM = 2
    }

    /**
     * Provide a reference to the type of views you're using
     */
    open inner class ViewHolder (row: View) : RecyclerView.ViewHolder(row)

    /**
     * Provide a reference to the type of views you're using
     */
    inner class DefaultHolder (val row: View) : ViewHolder(row) {

        /**
         * Shows the check icon only when this item's title equals the shared preselectedName.
         */
        private fun updateView(view: View, fi: T) {
            with(view) {
                iv_checked.visibility = if (fi.titleFilter == preselectedName) View.VISIBLE else View.GONE
            }
        }

        fun bind(item: T) {
            with(row) {
                tv_name.text = item.titleFilter
                updateView(this, item)
                // Stores the selection and redraws this row before calling onItemClick, so the
                // callback already sees the new preselectedName.
                cl_filter.setOnClickListener {
                    preselectedName = item.titleFilter
                    updateView(this, item)
                    onItemClick(item)
                }
            }
        }
    }

    /**
     * Provide a reference to the type of views you're using
     */
    inner class CreateRoomHolder (val row: View) : ViewHolder(row) {

        /**
         * The stroke colour is always set. Only the width changes, 6 when selected and 0
         * otherwise, so the border shows on the selected card alone.
         */
        private fun updateView(view: View, fi: T) {
            with(view) {
                val selected = fi.titleFilter == preselectedName
                iv_selected.visibility = if (selected) View.VISIBLE else View.GONE
                cv_game.setStrokeColor(ContextCompat.getColor(context, R.color.hype_white))
                cv_game.strokeWidth = if (selected) 6 else 0
            }
        }

        fun bind(item: T) {
            with(row) {
                context.resources.apply {
                    // The cast needs a GridLayoutManager on the RecyclerView; any other layout
                    // manager throws ClassCastException here.
                    val params = itemView.layoutParams as GridLayoutManager.LayoutParams
                    val spanSize16 = getDimensionPixelSize(R.dimen._16sdp)
                    val spanSize6 = getDimensionPixelSize(R.dimen._6sdp)
                    // Even positions are the left column and odd positions the right. Position 0
                    // gets start 16sdp and end 6sdp, position 1 gets 6sdp and 16sdp, so outer
                    // edges are wide and the gap between columns is narrow.
                    if (this@CreateRoomHolder.adapterPosition % 2 == 0) {
                        params.marginStart = spanSize16
                        params.marginEnd = spanSize6
                    } else {
                        params.marginStart = spanSize6
                        params.marginEnd = spanSize16
                    }
                    // Assigns the params back so the changed margins take effect.
                    itemView.layoutParams = params
                    tv_game_name.text = item.titleFilter
                    iv_background.loadImage(item.gameBanner)
                    iv_game_logo.loadImage(item.gameLogo)
                    // this@with is the row view, so the selection state is drawn on the card's own
                    // children.
                    updateView(this@with, item)
                    cv_game.setOnClickListener {
                        preselectedName = item.titleFilter
                        updateView(this@with, item)
                        onItemClick(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder (parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == CREATE_ROOM) {
            CreateRoomHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_selected_game, parent, false)
            )
        } else {
            DefaultHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
            )
        }
    }

    override fun onBindViewHolder (holder: ViewHolder, position: Int) {
        // Chooses the bind by holder class. Any holder that is not a CreateRoomHolder is cast to
        // DefaultHolder.
        if (holder is CreateRoomHolder) {
            holder.bind(items[position])
        } else {
            (holder as DefaultHolder).bind(items[position])
        }
    }

    override fun getItemCount() = items.size

    // Returns the same type for every position, so the whole list uses one layout.
    override fun getItemViewType (position: Int): Int {
        return if (isFilteredPage) {
            DEFAULT
        } else {
            CREATE_ROOM
        }
    }

    // Only stores the flag and triggers no refresh. Holders that already exist keep their layout
    // until they are recreated.
    fun isFilteredPage (isFilteredPage: Boolean) {
        this.isFilteredPage = isFilteredPage
    }

    // Only stores the name. The marks change when rows are next bound.
    fun updateSelectFilter(filter: String) {
        preselectedName = filter
    }
}
