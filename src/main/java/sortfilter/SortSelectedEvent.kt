/*
 * EventBus message carrying the sort option a user tapped.
 */
package sortfilter

import id.co.obrolia.constants.SortType

class SortSelectedEvent(
    val data: SortType
)
