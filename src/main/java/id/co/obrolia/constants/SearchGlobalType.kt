package id.co.obrolia.constants

import id.co.obrolia.helper.view.ContentHelper.getTranslation
import java.io.Serializable

/**
 * The tab global search opens on; type is that tab's title (SearchGlobalActivity selects the tab whose title it is).
 */
enum class SearchGlobalType(val type: String) : Serializable {
    TOURNAMENT(getTranslation("tab_label_tournaments"));
}
