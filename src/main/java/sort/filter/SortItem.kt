/*
 * Event carrying the tapped sort option, posted on EventBus by SortAdapter.
 */
package sort.filter

import id.co.obrolia.constants.SortType

class SortItem(val data: SortType)
