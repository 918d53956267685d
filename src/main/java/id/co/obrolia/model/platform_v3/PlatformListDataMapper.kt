/*
 * Declares PlatformListData mapping from tournament platform collections, plus a nullable overload
 * for game platform collections.
 */
package id.co.obrolia.model.platform_v3

import id.co.obrolia.data.remote.response.game.platform.GamePlatformCollectionResponse
import id.co.obrolia.data.remote.response.tournament_v3.platform.TournamentPlatformCollectionResponse
import id.co.obrolia.model.mapper.BaseMapper

interface PlatformListDataMapper : BaseMapper.ResponseDataMapper<PlatformListData,
        TournamentPlatformCollectionResponse> {
    /**
     * The defaults set loading to false, so a call that passes only a null response still gets a
     * non-null result from PlatformListData.
     */
    fun mapFromResponse(
        response: GamePlatformCollectionResponse?,
        loading: Boolean? = false,
        message: String? = null,
        err: Throwable? = null
    ): PlatformListData?

}
