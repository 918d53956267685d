/*
 * Enumerates recycler row kinds, each tagged with a distinct integer type.
 */
package id.co.obrolia.presentation.base.adapter.recycler

import meta.EnumMarker

@EnumMarker
enum class RecyclerViewItemType(val type: Int) {
    CONTENT(1),
    LOADING(2),
    VIEW_MORE(3),
    VIEW_ALL(4)
}
