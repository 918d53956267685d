/*
 * Declares the view callback that receives the filtered sort options to display.
 */
package sort.filter

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.constants.SortType

interface SortView : BasePresenterViewApi<Any> {

    fun setSortTypes(items: List<SortType>)
}
