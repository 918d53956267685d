package presentation.adapter

import presentation.adapter.ListItem.ContentItem

interface SectionItems<T> {

    /**
     * Positions index every entry kind, not just content, matching adapter positions.
     */
    val entries: List<ListItem<T>>

    // Only positions holding content can be read as content items.
    fun getContentItem(position: Int): ContentItem<T> =
        when (val item = entries[position]) {
            is ContentItem -> item
            else -> throw IllegalArgumentException("wrong position")
        }
}
