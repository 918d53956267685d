/*
 * Supplies the sort options to the attached view in enum declaration order, filtered by context.
 */
package sort.filter

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.SortType

class SortPresenter : BasePresenterImpl<SortView>() {

    fun loadSortTypes(fromTournament: Boolean) {
        // Tournament lists omit OLDEST and NEWEST; all other lists omit POPULARITY and keep the
        // rest.
        if (fromTournament) {
            view?.setSortTypes(
                SortType.values().toList().filter {
                    it != SortType.OLDEST &&
                            it != SortType.NEWEST
                }
            )
        } else {
            view?.setSortTypes(
                SortType.values().toList().filter {
                    it != SortType.POPULARITY
                }
            )
        }
    }

}
