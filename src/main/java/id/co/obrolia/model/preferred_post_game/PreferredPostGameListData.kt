package id.co.obrolia.model.preferred_post_game

import id.co.obrolia.model.BaseDataModel

open class PreferredPostGameListData : BaseDataModel, PreferredPostGameListDataMapper {
    override var isLoading: Boolean = false
    override var errorMessage: String? = null
    override var exception: Throwable? = null
    /**
     * Null when the response carried no game list. An empty list stays empty.
     */
    var games: List<PreferredPostGameData>? = null
}
