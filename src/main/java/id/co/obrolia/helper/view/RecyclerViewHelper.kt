/*
 * Small factories for RecyclerView parts: item views sized as a fraction of the parent's width,
 * vertical divider decorations from a drawable resource, and linear or grid layout managers in
 * either orientation.
 */
package id.co.obrolia.helper.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewHelper {
    @JvmStatic
    fun createItemView(layout: Int, viewGroup: ViewGroup, divider: Double): View {
        // Inflating against the parent with attachToRoot false gives the view layout params of the
        // parent's type without adding it, so those params can be resized.
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(layout, viewGroup, false)
        val layoutParams = itemView.layoutParams
        // divider is a fraction of the parent's current width; 0.5 of 1080 px gives 540. If the
        // parent has not been laid out yet, its width is 0, and so is the item's.
        layoutParams.width = (viewGroup.width * divider).toInt()

        itemView.layoutParams = layoutParams

        return itemView
    }

    @JvmStatic
    fun createDivider(context: Context?, divider: Int) : DividerItemDecoration {
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // context is forced non-null here. The drawable is applied only if the resource resolves;
        // otherwise the decoration keeps its default divider.
        val dividerDrawable = ContextCompat.getDrawable(context!!, divider)

        if (dividerDrawable != null) {
            decoration.setDrawable(dividerDrawable)
        }

        return decoration
    }

    @JvmStatic
    fun createHorizontalGridLayoutManager(context: Context?, spanCount: Int, reverseLayout: Boolean) : GridLayoutManager {
        // In a horizontal grid, spanCount is the number of rows, and reverseLayout lays items out
        // from the end.
        return GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, reverseLayout)
    }

    @JvmStatic
    fun createHorizontalLinearLayoutManager(context: Context?, reverseLayout: Boolean) : LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, reverseLayout)
    }

    @JvmStatic
    fun createVerticalGridLayoutManager(context: Context?, spanCount: Int, reverseLayout: Boolean) : GridLayoutManager {
        // In a vertical grid, spanCount is the number of columns.
        return GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverseLayout)
    }

    @JvmStatic
    fun createVerticalLinearLayoutManager(context: Context?, reverseLayout: Boolean) : LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, reverseLayout)
    }
}
