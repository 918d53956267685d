/*
 * View contract that receives the sort options to display.
 */
package sortfilter

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.constants.SortType

interface SortFilterView : BasePresenterViewApi<Any> {
    fun showSortTypes(types: List<SortType>)
}
