/*
 * Declares PlatformData mapping from tournament platform responses. It adds a list mapper over
 * untyped elements and a separate non-null overload for game platform responses.
 */
package id.co.obrolia.model.platform_v3

import id.co.obrolia.data.remote.response.game.platform.GamePlatformResponse
import id.co.obrolia.data.remote.response.tournament_v3.platform.TournamentPlatformResponse
import id.co.obrolia.model.mapper.BaseMapper

interface PlatformDataMapper : BaseMapper.ResponseDataMapper<PlatformData, TournamentPlatformResponse>,
        BaseMapper.ResponseListDataMapper<PlatformData, Any> {
    /**
     * The response here is non-null, unlike the tournament variant. The defaults let a caller pass
     * only the response.
     */
    fun mapFromResponse(
        response: GamePlatformResponse,
        loading: Boolean? = false,
        message: String? = null,
        err: Throwable? = null
    ) : PlatformData
}
