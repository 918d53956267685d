/*
 * Sort choices, each holding a SortByData with an id from "0" to "4" and an untranslated label
 * key.
 */
package id.co.obrolia.constants

import id.co.obrolia.model.sort_by.SortByData

enum class SortType(
        var data: SortByData
) {
    NEWEST(SortByData("0", "sort_newest")),
    OLDEST(SortByData("1", "sort_oldest")),
    /**
     * POPULARITY is the only constant that passes a third argument, true, to SortByData.
     */
    POPULARITY(SortByData("2", "sort_popularity", true)),
    A_Z(SortByData("3", "sort_a_z")),
    Z_A(SortByData("4", "sort_z_a"))
}
