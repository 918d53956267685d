package id.co.obrolia.presentation.base.adapter.recycler

/**
 * A row of a list adapter: a content item (with its selection state) or one of the marker rows
 * (loading, view all, view more) the adapters draw with their own layouts.
 */
sealed class RecyclerViewData<T> {
    class RecyclerViewItem<T>(val item: T, var isSelected: Boolean = false) : RecyclerViewData<T>()
    class LoadingItem<T> : RecyclerViewData<T>()
    class ViewAllItem<T> : RecyclerViewData<T>()
    class ViewMoreItem<T> : RecyclerViewData<T>()
}
