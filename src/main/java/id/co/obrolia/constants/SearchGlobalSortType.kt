/*
 * Global search sort choices, each holding a SortByData with an id and a translated label.
 */
package id.co.obrolia.constants

import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.model.sort_by.SortByData

/**
 * getTranslation runs once, when the enum class is first initialized, so each label keeps the text
 * from that moment.
 */
enum class SearchGlobalSortType(var data: SortByData) {
    NEWEST(SortByData("0", getTranslation("sort_newest"))),
    OLDEST(SortByData("2", getTranslation("sort_oldest"))),
    A_Z(SortByData("3", getTranslation("sort_a_z"))),
    Z_A(SortByData("4", getTranslation("sort_z_a")));
}
