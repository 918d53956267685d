/*
 * Span lookup for a grid: rows of CONTENT type take one span, and rows of any other type reported
 * by the adapter take two.
 */
package app.productdetail

import androidx.recyclerview.widget.GridLayoutManager
import app.store.adapter.ProductItemAdapter
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType

class ContentSpanSizeLookup2(private val adapter: ProductItemAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val viewType = adapter.getItemViewType(position)
        return if (viewType == RecyclerViewItemType.CONTENT.type) 1 else 2
    }
}
