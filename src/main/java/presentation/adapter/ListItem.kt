/*
 * Models adapter rows as a content row wrapping a value, or as a loading, view-all or view-more
 * marker that carries no data.
 */
package presentation.adapter

sealed class ListItem<T> {
    class ContentItem<T>(
        val item: T,
        var selected: Boolean = false,
        var expanded: Boolean = true,
        var enabled: Boolean = false
    ) : ListItem<T>()

    class LoadingItem<T> : ListItem<T>()
    class ViewAllItem<T> : ListItem<T>()
    class ViewMoreItem<T> : ListItem<T>()

    /**
     * Every builder gives the defaults: not selected, expanded, not enabled.
     */
    companion object factory {
        fun <T> ofContent(item: T): ContentItem<T> = ContentItem(item)
        fun <T> createContent(item: T): ContentItem<T> = ContentItem(item)
        fun <T> toContentItems(collection: List<T>): List<ContentItem<T>> = collection.map { ContentItem(it) }
    }
}
