/*
 * Fills a platform list and its status fields from a tournament or a game collection response.
 * Both overloads behave the same way and delegate each element to PlatformData's list mapper.
 */
package id.co.obrolia.model.platform_v3

import id.co.obrolia.data.remote.response.game.platform.GamePlatformCollectionResponse
import id.co.obrolia.data.remote.response.tournament_v3.platform.TournamentPlatformCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3

open class PlatformListData(var list: List<PlatformData>? = emptyList()) : BaseDataModelListV3(),
    PlatformListDataMapper {
    override fun mapFromResponse(
        response: TournamentPlatformCollectionResponse?,
        loading: Boolean?,
        message: String?,
        err: Throwable?
    ): PlatformListData? {
        // When every argument is null, the method returns null and leaves the receiver unchanged.
        if (response == null && loading == null && message == null && err == null) return null
        // Both overloads change the receiver and return it, so reusing one instance overwrites its
        // earlier list and status.
        errorMessage = message
        isLoading = loading ?: false
        exception = err
        // A null response or null data sets the list to null, replacing the default empty list.
        this.list = PlatformData().mapFromResponseList(response?.data)
        return this
    }

    override fun mapFromResponse(
        response: GamePlatformCollectionResponse?,
        loading: Boolean?,
        message: String?,
        err: Throwable?
    ): PlatformListData? {
        if (response == null && loading == null && message == null && err == null) return null
        errorMessage = message
        isLoading = loading ?: false
        exception = err
        // Game collection elements go through the same type-dispatching list mapper as tournament
        // ones.
        this.list = PlatformData().mapFromResponseList(response?.data)
        return this
    }
}
