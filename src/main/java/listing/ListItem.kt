/*
 * Models list rows as either a server item with a mutable selected flag or a header with no data.
 * wrap turns each element into an unselected item.
 */
package listing

sealed class ListItem<out T> {
    class ServerItem<T>(val item: T, var selected: Boolean = false) : ListItem<T>()
    class ServerHeaderItem<T>() : ListItem<T>()

    companion object {

        fun <T> wrap(collection: List<T>) : List<ListItem<T>> {
            return collection.map {
                ListItem.ServerItem(it)
            }
        }

    }
}
