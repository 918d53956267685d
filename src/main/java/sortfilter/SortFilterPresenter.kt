/*
 * Gives the sort view every SortType except OLDEST and POPULARITY, in declaration order.
 */
package sortfilter

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.SortType

class SortFilterPresenter : BasePresenterImpl<SortFilterView>() {

    fun loadSortTypes(withSold: Boolean) {
        view?.showSortTypes(SortType.values().toList().filter { sortType -> sortType != SortType.OLDEST && sortType != SortType.POPULARITY })
    }
}
